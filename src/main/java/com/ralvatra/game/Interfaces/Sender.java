/*
 * Declares setting a target address and port as strings, and pausing sending.
 */
package com.ralvatra.game.Interfaces;

public interface Sender{

    public void setAddress(String Addr, String Port);
    public void pause(boolean pause);

}
