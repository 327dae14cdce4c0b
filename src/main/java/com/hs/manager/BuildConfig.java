package com.hs.manager;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
