/*
 * Orders strings alphabetically without regard to letter case, using compareToIgnoreCase. A null
 * first string throws.
 */
package com.obrevel.shopping.gouyou.model;

import java.util.Comparator;

public class LanguageComparator_EN implements Comparator<String> {

	
	
	@Override
	public int compare(String ostr1, String ostr2) {
		return ostr1.compareToIgnoreCase(ostr2);
	}
}
