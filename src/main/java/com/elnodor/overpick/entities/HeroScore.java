/*
 * Scores one hero for the current match and records why. calculate sums the hero's stored values
 * against each opponent, with each teammate and for each game mode phase. It adds a meta value
 * chosen by rank and weights the four sums 2, 2, 2.5 and 1. Each matched value is also appended as
 * a Contribution row, and the rank value only when it is nonzero, so getContributions lists the
 * parts behind getScore.
 */
package com.elnodor.overpick.entities;

import com.elnodor.overpick.enums.RowType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HeroScore {
    private final Hero hero;
    private final Rank rank;
    private float score;

    /**
     * Filled by calculate's helpers in the order teammates, opponents, game modes, rank; nothing
     * in this class clears it.
     */
    private final List<Contribution> contributions;

    public HeroScore(Hero aHero, Rank aRank) {
        this.hero = aHero;
        rank = aRank;
        contributions = new ArrayList<>();
    }

    private float opponentScore(List<Hero> aVersusHeroes) {
        float vsTotal = 0;
        // A null list counts as no opponents and scores 0.
        if (aVersusHeroes != null) {
            for (Hero hero : aVersusHeroes) {
                // The lookup key is the lower-cased opponent name, while the row label keeps the
                // name as given; heroes missing from the versus map add nothing.
                String key = hero.getName().toLowerCase();
                if (getHero().versus.containsKey(key)) {
                    float currentValue = getHero().versus.get(key);
                    addContribution(new Contribution(hero.getName(), RowType.VS_OPPONENT, currentValue));
                    vsTotal += currentValue;
                }
            }
        }

        return vsTotal;
    }

    private void addContribution(Contribution aContribution) {
        contributions.add(aContribution);
    }

    private float teammateScore(List<Hero> aWithHeroes) {
        float withTotal = 0;
        // Mirrors opponentScore, but reads the with map and writes WITH_TEAMMATE rows.
        if (aWithHeroes != null) {
            for (Hero hero : aWithHeroes) {
                String key = hero.getName().toLowerCase();
                if (getHero().with.containsKey(key)) {
                    float currentValue = getHero().with.get(key);
                    addContribution(new Contribution(hero.getName(), RowType.WITH_TEAMMATE, currentValue));
                    withTotal += currentValue;
                }
            }
        }

        return withTotal;
    }

    private float mapScore(List<GameMode> aGamemodes) {
        float mapTotal = 0f;
        for (GameMode gamemode : aGamemodes) {
            // The key joins the name and the current phase: a name Foo with phases {A, B} and
            // order 1 gives "Foo (B)" and the row label "Foo-B". An order outside the phases array
            // throws ArrayIndexOutOfBoundsException.
            String key = gamemode.getName() + " (" + gamemode.getPhases()[gamemode.getOrder()] + ")";
            if (getHero().gamemodes.containsKey(key)) {
                float currentValue = getHero().gamemodes.get(key);
                addContribution(new Contribution(
                    gamemode.getName() + "-" + gamemode.getPhases()[gamemode.getOrder()], RowType.ON_MAP,
                    currentValue));
                mapTotal += currentValue;
            }
        }
        return mapTotal;
    }

    private float rankScore() {
        float score;
        if (rank != null) {
            // Matches the exact upper-case rank name; GRANDMASTER and TOP500 share the top value,
            // and any other name scores 0.
            score = switch (rank.getName()) {
                case "BRONZE" -> getHero().getMetaBronze();
                case "SILVER" -> getHero().getMetaSilver();
                case "GOLD" -> getHero().getMetaGold();
                case "PLATINUM" -> getHero().getMetaPlatinum();
                case "DIAMOND" -> getHero().getMetaDiamond();
                case "MASTER" -> getHero().getMetaMaster();
                case "GRANDMASTER", "TOP500" -> getHero().getMetaTop();
                default -> 0f;
            };
        } else {
            score = 0.0f;
        }

        // Only nonzero meta values become a row; rank cannot be null here, because score is
        // nonzero only when the rank branch ran.
        if (score != 0) {
            addContribution(new Contribution(rank.getName(), RowType.META, score));
        }
        return score;
    }

    public Hero getHero() {
        return hero;
    }

    /**
     * Sets the stored score directly; a later calculate call replaces it.
     */
    public void setScore(float aScore) {
        score = aScore;
    }

    public void calculate(List<Hero> aVersusHeroes, List<Hero> aWithHeroes, List<GameMode> aGameModes) {
        float withWeight = 2.0f;
        float vsWeight = 2.0f;

        float mapWeight = 2.5f;
        float rankWeight = 1.0f;

        // The helpers run in this order, which fixes the order of rows in contributions.
        float withTotal = teammateScore(aWithHeroes);
        float vsTotal = opponentScore(aVersusHeroes);
        // Game modes must not be null, unlike the hero lists; requireNonNull throws
        // NullPointerException otherwise.
        float mapTotal = mapScore(Objects.requireNonNull(aGameModes));
        float rankTotal = rankScore();

        // Example: map 0.4, rank 1.2, versus 0.5 and with -0.1 give 2.5*0.4 + 1.2 + 2*0.5 +
        // 2*(-0.1) = 1.0 + 1.2 + 1.0 - 0.2 = 3.0.
        score = mapWeight * mapTotal + rankWeight * rankTotal + vsWeight * vsTotal + withWeight * withTotal;
    }

    public float getScore() {
        return score;
    }

    /**
     * Returns the live list, so callers see its rows and can change them.
     */
    public List<Contribution> getContributions() {
        return contributions;
    }
}
