/*
 * Declares the C2D_MESSAGE permission name as a string constant.
 */
package com.ralvatra.game;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ralvatra.game.permission.C2D_MESSAGE";
  }
}
