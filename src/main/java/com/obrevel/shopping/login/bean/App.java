/*
 * Application subclass exposing a static String-to-Long map; it starts null until assigned.
 */
package com.obrevel.shopping.login.bean;

import android.app.Application;

import java.util.Map;

public class App extends Application {

	public static Map<String, Long> map;
}
