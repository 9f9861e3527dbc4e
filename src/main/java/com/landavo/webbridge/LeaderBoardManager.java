package com.landavo.webbridge;

/**
 * Process-wide holder; leaderBoard and callback stay null until assigned elsewhere.
 */
public final class LeaderBoardManager {
   /**
    * Created when the class loads, so getInstance never returns null.
    */
   static final LeaderBoardManager INSTANCE = new LeaderBoardManager();
   public LeaderBoardService leaderBoard;
   public LeaderBoardCallback callback;

   public static LeaderBoardManager getInstance() {
      return INSTANCE;
   }
}
