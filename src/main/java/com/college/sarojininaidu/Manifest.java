/*
 * String constants naming the app's custom permissions for maps and cloud-to-device messaging.
 */
package com.college.sarojininaidu;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.college.sarojininaidu.permission.MAPS_RECEIVE";
        public static final String C2D_MESSAGE="com.college.sarojininaidu.permission.C2D_MESSAGE";
    }
}
