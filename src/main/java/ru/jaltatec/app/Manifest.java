/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package ru.jaltatec.app;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "ru.jaltatec.app.permission.C2D_MESSAGE";
    }
}
