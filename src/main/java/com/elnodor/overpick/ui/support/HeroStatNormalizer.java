/*
 * Rescales hero statistics in place so each group spans the range from min to max. Four groups are
 * handled separately: the seven tier meta values, which share one range across all tiers and
 * heroes; versus values; with values; and game-mode values. For each group a first pass finds the
 * lowest and highest value over every hero, and only then a second pass rewrites the values,
 * because rewriting during the scan would shift the bounds midway.
 */
package com.elnodor.overpick.ui.support;

import com.elnodor.overpick.entities.Hero;

import java.util.List;
import java.util.Map;

public class HeroStatNormalizer {

    public static void normalizeHeroStats(List<Hero> list, final float min, final float max) {
        // Bounds start at -1000 and 1000 so the first value seen inside that span replaces them.
        float metaMax = -1000;
        float metaMin = 1000;

        float vsMax = -1000;
        float vsMin = 1000;

        float withMax = -1000;
        float withMin = 1000;

        float gmMax = -1000;
        float gmMin = 1000;

        // With an empty list or empty maps no loop body runs, so nothing is divided and nothing
        // changes.
        for (Hero hero : list){
            // All seven tiers feed one shared min and max, so tiers stay comparable to one another
            // after scaling.
            if (hero.getMetaBronze() < metaMin){
                metaMin = hero.getMetaBronze();
            }
            if (hero.getMetaBronze() > metaMax){
                metaMax = hero.getMetaBronze();
            }

            if (hero.getMetaSilver() < metaMin){
                metaMin = hero.getMetaSilver();
            }
            if (hero.getMetaSilver() > metaMax){
                metaMax = hero.getMetaSilver();
            }

            if (hero.getMetaGold() < metaMin){
                metaMin = hero.getMetaGold();
            }
            if (hero.getMetaGold() > metaMax){
                metaMax = hero.getMetaGold();
            }

            if (hero.getMetaPlatinum() < metaMin){
                metaMin = hero.getMetaPlatinum();
            }
            if (hero.getMetaPlatinum() > metaMax){
                metaMax = hero.getMetaPlatinum();
            }

            if (hero.getMetaDiamond() < metaMin){
                metaMin = hero.getMetaDiamond();
            }
            if (hero.getMetaDiamond() > metaMax){
                metaMax = hero.getMetaDiamond();
            }

            if (hero.getMetaMaster() < metaMin){
                metaMin = hero.getMetaMaster();
            }
            if (hero.getMetaMaster() > metaMax){
                metaMax = hero.getMetaMaster();
            }

            if (hero.getMetaTop() < metaMin){
                metaMin = hero.getMetaTop();
            }
            if (hero.getMetaTop() > metaMax){
                metaMax = hero.getMetaTop();
            }
        }

        for (Hero hero : list){
            // Linear min-max mapping: with min 0, max 10, metaMin 20 and metaMax 60, a value of 30
            // becomes 0 + (10/40)*10 = 2.5; the lowest value maps to min and the highest to max.
            // When every value is equal the divisor is zero and float division gives NaN.
            hero.setMetaBronze(min + (((hero.getMetaBronze() - metaMin) / (metaMax-metaMin)) * (max-min)));
            hero.setMetaSilver(min + (((hero.getMetaSilver() - metaMin) / (metaMax-metaMin)) * (max-min)));
            hero.setMetaGold(min + (((hero.getMetaGold() - metaMin) / (metaMax-metaMin)) * (max-min)));
            hero.setMetaPlatinum(min + (((hero.getMetaPlatinum() - metaMin) / (metaMax-metaMin)) * (max-min)));
            hero.setMetaDiamond(min + (((hero.getMetaDiamond() - metaMin) / (metaMax-metaMin)) * (max-min)));
            hero.setMetaMaster(min + (((hero.getMetaMaster() - metaMin) / (metaMax-metaMin)) * (max-min)));
            hero.setMetaTop(min + (((hero.getMetaTop() - metaMin) / (metaMax-metaMin)) * (max-min)));
        }

        for (Hero hero : list){
            // Every entry of every hero's versus map enters the bound, so one range covers all
            // matchups.
            for (Map.Entry<String, Float> versus : hero.getVersus().entrySet()){
                if (versus.getValue() < vsMin){
                    vsMin = versus.getValue();
                }
                if (versus.getValue() > vsMax){
                    vsMax = versus.getValue();
                }
            }
        }
        for (Hero hero : list){
            for (Map.Entry<String, Float> versus : hero.getVersus().entrySet()){
                // Writes through Map.Entry.setValue into the map returned by getVersus, changing
                // that map in place.
                versus.setValue(min + (((versus.getValue() - vsMin) / (vsMax-vsMin)) * (max-min)));
            }
        }

        for (Hero hero : list){
            for (Map.Entry<String, Float> with : hero.getWith().entrySet()){
                if (with.getValue() < withMin){
                    withMin = with.getValue();
                }
                if (with.getValue() > withMax){
                    withMax = with.getValue();
                }
            }
        }
        for (Hero hero : list){
            for (Map.Entry<String, Float> with : hero.getWith().entrySet()){
                with.setValue(min + (((with.getValue() - withMin) / (withMax-withMin)) * (max-min)));
            }
        }

        for (Hero hero : list){
            for (Map.Entry<String, Float> gm : hero.getGamemodes().entrySet()){
                if (gm.getValue() < gmMin){
                    gmMin = gm.getValue();
                }
                if (gm.getValue() > gmMax){
                    gmMax = gm.getValue();
                }
            }
        }
        for (Hero hero : list){
            for (Map.Entry<String, Float> gm : hero.getGamemodes().entrySet()){
                gm.setValue(min + (((gm.getValue() - gmMin) / (gmMax-gmMin)) * (max-min)));
            }
        }
    }
}
