package com.obrevel.shopping.gouyou.model;

/**
 * 按首字母排序的实现
 * 可对传入的数据进行key属性的抽取
 * 抽象方法的使用
 * 对于抽象方法，在这里将对象V传入到了方法，所以在方法中一般都是通过调用v来实现方法*
 *
 */
public interface KeySort<K, V> {

	
	/**
	 * Returns the key of v that ordering by first letter is based on.
	 */
	public K getKey(V v);
}
