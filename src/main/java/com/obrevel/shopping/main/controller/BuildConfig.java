package com.obrevel.shopping.main.controller;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
