/*
 * Runs on the view's main handler while the view is active, turning the counters gathered in the
 * view's BrushingTally into a stats map for the view's callback. Each run derives flags from the
 * interval just ended and adds one to brushingSeconds when brushing is detected. It then resets
 * the per-interval counters and reposts itself one second later. Once active is false it stops
 * rescheduling.
 */
package unnamed;

import cz.tellabex.zoubky.mirror.ZoubkyARView;

import java.util.Map;

import kotlin.Pair;

public final class MouthStatsReporter implements Runnable {
   public final ZoubkyARView view;

   public MouthStatsReporter(ZoubkyARView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      if (this.view.active) {
         StatsCallback onStats = this.view.getOnStats();
         BrushingTally t = this.view.tally;
         // A face counts when at least half the frames had one. For example, 30 frames with 15
         // face frames gives 30 >= 30, which is true, and 0 frames is always false.
         boolean face = t.frames > 0 && t.faceFrames * 2 >= t.frames;
         float jawOpen = t.maxJawOpen;
         boolean mouthOpen = jawOpen > 0.18F;
         boolean handNear = t.handFrames > 0;
         float rangeMin = t.rangeMin;
         float rangeMax = t.rangeMax;
         // rangeMax - rangeMin is the width of the tracked range. With rangeMin 0.40 and rangeMax 0.50
         // it is 0.10, which exceeds 0.08 and so sets moving when a hand is near.
         boolean moving = t.moveCount >= 2 || t.strokeCount >= 2 || handNear && rangeMax - rangeMin > 0.08F;
         boolean brushing;
         if (face && (handNear && (moving || mouthOpen) || mouthOpen && rangeMax - rangeMin > 0.06F || t.strokeCount >= 2 && (mouthOpen || rangeMax - rangeMin > 0.04F))) {
            brushing = true;
         } else {
            brushing = false;
         }

         if (brushing) {
            ++t.brushingSeconds;
         }

         String side;
         sideChosen: {
            if (handNear) {
               int i = t.sideBalance;
               if (i != 0) {
                  if (i > 0) {
                     side = "left";
                  } else {
                     side = "right";
                  }
                  break sideChosen;
               }
            }

            side = "";
         }

         String vertical;
         verticalChosen: {
            if (handNear) {
               int j = t.verticalBalance;
               if (j != 0) {
                  if (j > 0) {
                     vertical = "upper";
                  } else {
                     vertical = "lower";
                  }
                  break verticalChosen;
               }
            }

            vertical = "";
         }

         // The value is read before the reset, and brushingSeconds is not among the reset fields,
         // so it keeps accumulating across runs.
         int seconds = t.brushingSeconds;
         t.frames = 0;
         t.faceFrames = 0;
         t.maxJawOpen = 0.0F;
         t.rangeMin = 1.0F;
         t.rangeMax = 0.0F;
         t.handFrames = 0;
         t.moveCount = 0;
         t.strokeCount = 0;
         t.sideBalance = 0;
         t.verticalBalance = 0;
         Map map = MapUtils.mapOf(new Pair[]{new Pair("face", face), new Pair("mouthOpen", mouthOpen), new Pair("moving", moving), new Pair("brushing", brushing), new Pair("brushingSeconds", seconds), new Pair("jawOpen", (double)jawOpen), new Pair("handNear", handNear), new Pair("side", side), new Pair("vertical", vertical)});
         ((StatsHandler)onStats).onStats(map);

         this.view.main.postDelayed(this, 1000L);
      }

   }
}
