package com.ralvatra.game.Game;

import com.ralvatra.game.Controllers.MyDatabase;

/**
 * This class just collection of methods which manipulate database, etc. Everything that requires user input or return some data
 *
 */
public class MyGameEvents {

    private MyDatabase DB;

    public MyGameEvents(MyDatabase DB){
        this.DB = DB;
    }

   /**
    * posId is unused; every call inserts a fixed row with only count varying, into the buy table.
    */
   public void SHOP_sellResources(int posId, int count){

       DB.exec(String.format("INSERT INTO buy_resources ('name', 'user', 'count', 'price', 'unitprice') " +
               "VALUES ('Uran', 'SampleTrader01', '%s', '500', '250')", Integer.toString(count)));
   }



}
