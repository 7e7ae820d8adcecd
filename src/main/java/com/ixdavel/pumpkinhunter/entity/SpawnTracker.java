/*
 * Decides, per player UUID, whether a hunter may spawn. roll fails during a real-time cooldown and
 * otherwise succeeds with a chance that climbs with each failed roll. huntEnded starts that
 * cooldown. The class also supplies the random warning message.
 */
package com.ixdavel.pumpkinhunter.entity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class SpawnTracker {
   private static final Map<UUID, Integer> FAILED_ROLLS = new ConcurrentHashMap<>();
   private static final Map<UUID, Long> COOLDOWN_UNTIL = new ConcurrentHashMap<>();
   /**
    * 300000 ms is five minutes of real time, measured with System.currentTimeMillis rather than
    * game time.
    */
   private static final long COOLDOWN_MS = 300000L;
   private static final String[] MESSAGES = new String[]{"Что это был за звук?", "Мне кажется, или кто-то смотрит на меня?", "Кто это был?", "Кто здесь?!", "Не нравится мне все это..."};

   private SpawnTracker() {
   }

   public static boolean roll(UUID playerId) {
      long now = System.currentTimeMillis();
      Long cooldownUntil = COOLDOWN_UNTIL.get(playerId);
      if (cooldownUntil != null) {
         if (now < cooldownUntil) {
            return false;
         }

         // The two-argument remove deletes the expired entry only if it still holds the value just
         // read.
         COOLDOWN_UNTIL.remove(playerId, cooldownUntil);
      }

      int failedRolls = FAILED_ROLLS.getOrDefault(playerId, 0);
      // Chance grows with each failed roll, capped at 20%
      float chance = Math.min(0.08F + 0.04F * failedRolls, 0.2F);
      if (ThreadLocalRandom.current().nextFloat() < chance) {
         FAILED_ROLLS.remove(playerId);
         return true;
      } else {
         FAILED_ROLLS.put(playerId, failedRolls + 1);
         return false;
      }
   }

   public static void spawnPositionFailed(UUID playerId) {
      FAILED_ROLLS.merge(playerId, 1, Integer::sum);
   }

   public static void huntEnded(UUID playerId) {
      if (playerId != null) {
         FAILED_ROLLS.remove(playerId);
         COOLDOWN_UNTIL.put(playerId, System.currentTimeMillis() + COOLDOWN_MS);
      }
   }

   public static String randomMessage() {
      return MESSAGES[ThreadLocalRandom.current().nextInt(MESSAGES.length)];
   }
}
