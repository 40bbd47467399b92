/*
 * Declares one call that sends the user to the app market.
 */
package com.ralvatra.game.Interfaces;

public interface Market {
    public void toMarket();
}
