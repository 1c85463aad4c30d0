package com.norsadex;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
