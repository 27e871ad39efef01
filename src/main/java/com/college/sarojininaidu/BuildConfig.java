package com.college.sarojininaidu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
