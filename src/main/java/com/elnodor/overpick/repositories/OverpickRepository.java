/*
 * Serves as the single data layer for hero picking. It keeps selections of game modes, heroes (as
 * teammates and as opponents), roles and ranks in four list sources. It reads searchable hero and
 * game-mode records as JSON rows from a content store, and reads settings from a preference store.
 * Each request is a small anonymous contract object that names the list kind and, where needed,
 * the value and whether one entry or all entries are meant. List calls that hit load failures
 * print the trace and return an empty list; deletes return false, inserts drop the failure, and
 * settings fall back to fixed values. getHeroSuggestions combines the search results with the
 * stored selections, then filters, scores, sorts and rescales the candidates.
 */
package com.elnodor.overpick.repositories;

import android.content.Context;
import android.database.Cursor;

import com.elnodor.overpick.contract.ContributionContract;
import com.elnodor.overpick.contract.DataSourceContract;
import com.elnodor.overpick.contract.ListContract;
import com.elnodor.overpick.contract.MapContract;
import com.elnodor.overpick.contract.ProviderContract;
import com.elnodor.overpick.contract.QueryContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.contract.RoleContract;
import com.elnodor.overpick.contract.SettingsContract;
import com.elnodor.overpick.contract.StatsContract;
import com.elnodor.overpick.contract.TeamContract;
import com.elnodor.overpick.exceptions.DataFormatException;
import com.elnodor.overpick.exceptions.DataLoadException;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.Contribution;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.entities.HeroScore;
import com.elnodor.overpick.enums.Count;
import com.elnodor.overpick.enums.EntryKind;
import com.elnodor.overpick.enums.FilterField;
import com.elnodor.overpick.enums.GroupField;
import com.elnodor.overpick.enums.ListKind;
import com.elnodor.overpick.enums.Multiplicity;
import com.elnodor.overpick.enums.Rank;
import com.elnodor.overpick.enums.Role;
import com.elnodor.overpick.enums.RoleFilter;
import com.elnodor.overpick.enums.Scope;
import com.elnodor.overpick.enums.Selection;
import com.elnodor.overpick.enums.SettingKey;
import com.elnodor.overpick.enums.SortField;
import com.elnodor.overpick.enums.Single;
import com.elnodor.overpick.enums.TargetKind;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements RepositoryContract by delegating to the six collaborators held in its final fields.
 * It keeps no selection data of its own, so each answer is read back from a source or store at
 * call time.
 */
public class OverpickRepository implements RepositoryContract {

    /**
     * Settings store read through getSetting. Each reader below casts the result to the type it
     * expects, and none of them catches ClassCastException, so a stored value of another type is
     * not turned into a default.
     */
    private final ProviderContract settings;
    /**
     * Content store used for JSON-row searches, single inserts and bulk deletes of heroes and game
     * modes. It is built from the Context in the constructor.
     */
    private final QueryContract database;
    /**
     * The four list sources are created at field initialization without a Context, one per kind of
     * selection. The hero source serves both teammates and opponents, and the enum value in each
     * request tells them apart.
     */
    private final ListContract gameModeSource = new MapRepository();
    private final ListContract heroSource = new HeroRepository();
    private final ListContract roleSource = new RoleRepository();
    private final ListContract rankSource = new RankRepository();

    /**
     * Only the two stores need the Context. The list sources already exist when this body runs,
     * because Java runs field initializers before the constructor body.
     */
    public OverpickRepository(Context context) {
        database = new ContentRepository(context);
        settings = new PreferenceStore(context);
    }

    // Highest score first
    private void sortByScore(List<HeroScore> list) {
        // Sorts the list in place. The raw Comparator casts each element to HeroScore, so the list
        // must hold only HeroScore objects.
        Collections.sort(list, new Comparator() {

            private int compareScores(HeroScore lhs, HeroScore rhs) {
                // Returns -1 when lhs is larger, which moves larger scores forward. For example,
                // comparing 3 with 5 gives 1, so 5 is placed first. Equal scores give 0, and
                // Collections.sort is stable, so ties keep their input order.
                return lhs.getScore() == rhs.getScore() ? 0 : lhs.getScore() <= rhs.getScore() ? 1 : -1;
            }

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareScores((HeroScore) lhs, (HeroScore) rhs);
            }
        });
    }

    // Rescales all scores to the range 0..1
    private void normalizeScores(List<HeroScore> list) {
        // The bounds come from a full first pass, made before any score changes, because the
        // second pass overwrites the scores they depend on. On an empty list neither loop body
        // runs and nothing changes.
        float min = 1000;
        float max = -1000;
        for (HeroScore item : list) {
            float score = item.getScore();
            if (score < min) {
                min = score;
            }
            if (score > max) {
                max = score;
            }
        }
        for (HeroScore item : list) {
            // This is a linear rescale. Scores 2, 5 and 8 give min 2 and max 8, so they become 0,
            // 0.5 and 1. When every score is the same, all become 0.
            item.setScore(((item.getScore() - min) / (max > min ? max - min : 1)) + 0);
        }
    }

    @Override
    public List<GameMode> clearGameModes() {
        // Load failures are printed and answered with a new empty list, so callers never see
        // DataLoadException or null from here. This call and the others below pass a null value
        // with Multiplicity.ALL, and a given item with Multiplicity.ONE.
        try {
            // The list from the source is passed straight back to the caller. A new list is built
            // only on the catch path.
            return gameModeSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.MAP;
                }

                @Override
                public Object getValue() {
                    return null;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<GameMode> deselectGameMode(final GameMode gameMode) {
        try {
            // Uses the same remove path as clearGameModes, but passes the given game mode with
            // Multiplicity.ONE, so the request names just that entry.
            return gameModeSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.MAP;
                }

                @Override
                public Object getValue() {
                    return gameMode;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Hero> removeOpponent(final Hero hero) {
        try {
            // SortField.OPPONENTS picks the opponent list inside the shared hero source.
            // removeTeammate sends its request to the same source with SortField.TEAMMATES.
            return heroSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.OPPONENTS;
                }

                @Override
                public Object getValue() {
                    return hero;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Contribution> getSortedStats(HeroScore heroScore) {
        // Collections.sort reorders the list returned by getContributions in place, and this
        // method returns that same object. Anything else holding a reference to that list sees the
        // new order.
        List<Contribution> result = heroScore.getContributions();
        Collections.sort(result, new Comparator<Contribution>() {

            private int compareTypes(Contribution lhs, Contribution rhs) {
                // Orders contributions by the declaration position of their type enum. Types
                // therefore come out in the order the enum declares them, whatever order they were
                // added in.
                return Integer.compare(lhs.getType().ordinal(), rhs.getType().ordinal());
            }

            @Override
            public int compare(Contribution lhs, Contribution rhs) {
                return compareTypes(lhs, rhs);
            }
        });
        return result;
    }

    @Override
    public List<com.elnodor.overpick.entities.Rank> selectRank(final com.elnodor.overpick.entities.Rank rank) {
        try {
            // Select calls use a RoleContract carrying a GroupField and Single.ONE, while removals
            // use a TeamContract carrying a SortField and a Multiplicity. The rank source receives
            // GroupField.RANK here and SortField.RANK in deselectRank.
            return rankSource.select(new RoleContract() {
                @Override
                public GroupField getGroupField() {
                    return GroupField.RANK;
                }

                @Override
                public Object getValue() {
                    return rank;
                }

                @Override
                public Single getSingle() {
                    return Single.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Category> selectRole(final Category roleCategory) {
        try {
            // The chosen Category is passed through as is. getHeroSuggestions later reads only the
            // first stored role, so what the source keeps after this call decides which role
            // filters the suggestions.
            return roleSource.select(new RoleContract() {
                @Override
                public GroupField getGroupField() {
                    return GroupField.ROLE;
                }

                @Override
                public Object getValue() {
                    return roleCategory;
                }

                @Override
                public Single getSingle() {
                    return Single.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<GameMode> searchGameModes(final String query) {
        Cursor cursor;
        List<GameMode> result = new ArrayList<>();
        try {
            // The query text goes to the content store unchanged, with ListKind.MAP and
            // RoleFilter.ALL. The returned cursor holds one game mode per row as JSON in column 0.
            cursor = database.query(new ContributionContract() {
                @Override
                public ListKind getListKind() {
                    return ListKind.MAP;
                }

                @Override
                public String getQuery() {
                    return query;
                }

                @Override
                public RoleFilter getRoleFilter() {
                    return RoleFilter.ALL;
                }
            });
            // Calling moveToFirst and then checking isAfterLast covers an empty cursor: with no
            // rows the loop body never runs and the result stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                GameMode gameMode;
                try {
                    // Parse failures are caught per row, so one bad row does not stop the
                    // remaining rows from being read.
                    gameMode = LoganSquare.parse(cursor.getString(0), GameMode.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    gameMode = null;
                }
                // A row that fails to parse is left out.
                if (gameMode != null) result.add(gameMode);
                cursor.moveToNext();
            }
            // The cursor is closed before sorting. If either exception is caught below, any rows
            // gathered so far are dropped and an empty list is returned instead.
            cursor.close();
            // Orders by name with String.compareTo, which is case-sensitive. Zeta sorts before
            // alpha because uppercase letters have lower code points than lowercase ones.
            Collections.sort(result, new Comparator() {

                @Override
                public int compare(Object lhs, Object rhs) {
                    return ((GameMode) lhs).getName().compareTo(((GameMode) rhs).getName());
                }
            });
        } catch (DataLoadException | DataFormatException e) {
            e.printStackTrace();
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public void swapOpponentSlots(int fromPosition, int toPosition) {
        // Passes both positions unchanged to heroSource.onRangeInserted. No list is read or
        // reordered in this class, and nothing is returned to report the outcome.
        heroSource.onRangeInserted(fromPosition, toPosition);
    }

    @Override
    public List<Hero> clearOpponents() {
        try {
            // Passes null with Multiplicity.ALL, so the request covers the whole opponent list
            // named by SortField.OPPONENTS rather than a single hero.
            return heroSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.OPPONENTS;
                }

                @Override
                public Object getValue() {
                    return null;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Hero> removeTeammate(final Hero hero) {
        try {
            return heroSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.TEAMMATES;
                }

                @Override
                public Object getValue() {
                    return hero;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<com.elnodor.overpick.entities.Rank> deselectRank(final com.elnodor.overpick.entities.Rank rank) {
        try {
            // The rank source takes removals in the same TeamContract shape used for heroes, with
            // SortField.RANK naming the list and the given rank as the value.
            return rankSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.RANK;
                }

                @Override
                public Object getValue() {
                    return rank;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Category> deselectRole(final Category roleCategory) {
        try {
            // Mirrors deselectRank for roles. SortField.ROLE names the list, and the Category
            // passed in is the value to drop.
            return roleSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.ROLE;
                }

                @Override
                public Object getValue() {
                    return roleCategory;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Hero> searchHeroes(final String query) {
        Cursor cursor;
        List<Hero> result = new ArrayList<>();
        try {
            // Walks the cursor the same way as searchGameModes, but with ListKind.HERO and no
            // sort, so heroes come back in cursor order. getHeroSuggestions uses this method to
            // get its candidate list.
            cursor = database.query(new ContributionContract() {
                @Override
                public ListKind getListKind() {
                    return ListKind.HERO;
                }

                @Override
                public String getQuery() {
                    return query;
                }

                @Override
                public RoleFilter getRoleFilter() {
                    return RoleFilter.ALL;
                }
            });
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Hero hero;
                try {
                    hero = LoganSquare.parse(cursor.getString(0), Hero.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    hero = null;
                }
                if (hero != null) result.add(hero);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (DataLoadException | DataFormatException e) {
            e.printStackTrace();
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public void swapTeammateSlots(int fromPosition, int toPosition) {
        // Passes the positions as given to heroSource.onRangeRemoved, while swapOpponentSlots
        // calls onRangeInserted. The two swap methods therefore reach different source callbacks.
        heroSource.onRangeRemoved(fromPosition, toPosition);
    }

    @Override
    public void insertGameMode(final GameMode gameMode) {
        try {
            // The cursor returned by insert is closed at once because nothing is read from it.
            // Both failure types are swallowed without a trace, so a caller cannot tell whether
            // the game mode was stored.
            database.insert(new StatsContract() {
                @Override
                public EntryKind getEntryKind() {
                    return EntryKind.MAP;
                }

                @Override
                public Object getValue() {
                    return gameMode;
                }

                @Override
                public Count getCount() {
                    return Count.ONE;
                }
            }).close();
        } catch (DataLoadException | DataFormatException ignored) {
        }
    }

    @Override
    public List<Category> clearRoles() {
        try {
            // Clears the selected roles by passing null with Multiplicity.ALL under
            // SortField.ROLE. getHeroSuggestions then applies no role filter, provided the source
            // then holds no roles.
            return roleSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.ROLE;
                }

                @Override
                public Object getValue() {
                    return null;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public void insertHero(final Hero hero) {
        try {
            // Mirrors insertGameMode, using EntryKind.HERO and Count.ONE. The returned cursor is
            // closed at once, and failures are dropped silently.
            database.insert(new StatsContract() {
                @Override
                public EntryKind getEntryKind() {
                    return EntryKind.HERO;
                }

                @Override
                public Object getValue() {
                    return hero;
                }

                @Override
                public Count getCount() {
                    return Count.ONE;
                }
            }).close();
        } catch (DataLoadException | DataFormatException ignored) {
        }
    }

    @Override
    public boolean isGameModeSelected(GameMode gameMode) {
        // Reads the whole stored selection and tests membership with GameMode.equals. If loading
        // fails, getStoredGameModes returns an empty list and this method returns false.
        return getStoredGameModes().contains(gameMode);
    }

    @Override
    public List<com.elnodor.overpick.entities.Rank> clearRanks() {
        try {
            return rankSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.RANK;
                }

                @Override
                public Object getValue() {
                    return null;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<GameMode> selectGameMode(final GameMode gameMode) {
        try {
            // Returns whatever the game-mode source gives back after selecting. On failure it
            // returns an empty list, which callers cannot tell apart from a source with nothing
            // selected.
            return gameModeSource.select(new RoleContract() {
                @Override
                public GroupField getGroupField() {
                    return GroupField.MAP;
                }

                @Override
                public Object getValue() {
                    return gameMode;
                }

                @Override
                public Single getSingle() {
                    return Single.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Hero> selectOpponent(final Hero hero) {
        try {
            // Uses GroupField.OPPONENTS on the shared hero source. selectTeammate below differs
            // only in passing GroupField.TEAMMATES.
            return heroSource.select(new RoleContract() {
                @Override
                public GroupField getGroupField() {
                    return GroupField.OPPONENTS;
                }

                @Override
                public Object getValue() {
                    return hero;
                }

                @Override
                public Single getSingle() {
                    return Single.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Hero> clearTeammates() {
        try {
            return heroSource.remove(new TeamContract() {
                @Override
                public SortField getSortField() {
                    return SortField.TEAMMATES;
                }

                @Override
                public Object getValue() {
                    return null;
                }

                @Override
                public Multiplicity getMultiplicity() {
                    return Multiplicity.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Hero> selectTeammate(final Hero hero) {
        try {
            return heroSource.select(new RoleContract() {
                @Override
                public GroupField getGroupField() {
                    return GroupField.TEAMMATES;
                }

                @Override
                public Object getValue() {
                    return hero;
                }

                @Override
                public Single getSingle() {
                    return Single.ONE;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean deleteAllGameModes() {
        try {
            // Returns true whenever delete completes without throwing. The result of delete is not
            // checked, so true does not say how many rows were removed.
            database.delete(new DataSourceContract() {
                @Override
                public TargetKind getTargetKind() {
                    return TargetKind.MAP;
                }

                @Override
                public Scope getScope() {
                    return Scope.ALL;
                }
            });
            return true;
        } catch (DataLoadException | DataFormatException e) {
            return false;
        }
    }

    @Override
    public boolean deleteAllHeroes() {
        try {
            // Same as deleteAllGameModes, but TargetKind.HERO selects the hero records that
            // searchHeroes reads.
            database.delete(new DataSourceContract() {
                @Override
                public TargetKind getTargetKind() {
                    return TargetKind.HERO;
                }

                @Override
                public Scope getScope() {
                    return Scope.ALL;
                }
            });
            return true;
        } catch (DataLoadException | DataFormatException e) {
            return false;
        }
    }

    @Override
    public List<Category> getRoleOptions() {
        // Builds a new list on each call with TANK, OFFENSE and SUPPORT. Each entry uses the enum
        // name for both text arguments and false for the third. The DEFENSE role string checked in
        // getHeroSuggestions has no entry here.
        List<Category> options = new ArrayList<>();
        options.add(new Category(Role.TANK.name(), Role.TANK.name(), false));
        options.add(new Category(Role.OFFENSE.name(), Role.OFFENSE.name(), false));
        options.add(new Category(Role.SUPPORT.name(), Role.SUPPORT.name(), false));
        return options;
    }

    @Override
    public List<com.elnodor.overpick.entities.Rank> getRankOptions() {
        // Builds eight entries, BRONZE through TOP500 in that order, as a fresh list on each call.
        // Each entry takes the enum name twice and false, the same shape as getRoleOptions.
        List<com.elnodor.overpick.entities.Rank> options = new ArrayList<>();
        options.add(new com.elnodor.overpick.entities.Rank(Rank.BRONZE.name(), Rank.BRONZE.name(), false));
        options.add(new com.elnodor.overpick.entities.Rank(Rank.SILVER.name(), Rank.SILVER.name(), false));
        options.add(new com.elnodor.overpick.entities.Rank(Rank.GOLD.name(), Rank.GOLD.name(), false));
        options.add(new com.elnodor.overpick.entities.Rank(Rank.PLATINUM.name(), Rank.PLATINUM.name(), false));
        options.add(new com.elnodor.overpick.entities.Rank(Rank.DIAMOND.name(), Rank.DIAMOND.name(), false));
        options.add(new com.elnodor.overpick.entities.Rank(Rank.MASTER.name(), Rank.MASTER.name(), false));
        options.add(new com.elnodor.overpick.entities.Rank(Rank.GRANDMASTER.name(), Rank.GRANDMASTER.name(), false));
        options.add(new com.elnodor.overpick.entities.Rank(Rank.TOP500.name(), Rank.TOP500.name(), false));
        return options;
    }

    @Override
    public boolean isKeepScreenAwake() {
        try {
            // The stored value is cast to Boolean and unboxed. If loading fails, the method
            // returns true.
            return ((Boolean) settings.getSetting(new SettingsContract() {
                @Override
                public SettingKey getSettingKey() {
                    return SettingKey.KEEP_SCREEN_AWAKE;
                }
            }));
        } catch (DataLoadException e) {
            return true;
        }
    }

    // Suggests heroes only for roles that the team has fewer than two of
    @Override
    public List<HeroScore> getHeroSuggestions() {
        List<HeroScore> result = new ArrayList<>();
        // Candidates come from searchHeroes with an empty query. The stored selections are read
        // once up front and shared by the filter and the scoring below.
        List<Hero> heroes = searchHeroes("");
        List<Hero> teammates = getStoredTeammates();
        List<Hero> opponents = getStoredOpponents();
        List<GameMode> gameModes = getStoredGameModes();
        // Teammate roles are counted by exact, case-sensitive string match. DEFENSE counts in the
        // same bucket as OFFENSE, and any other role string is ignored.
        int tanks = 0;
        int offences = 0;
        int healers = 0;

        for (Hero teammate : teammates)
            switch (teammate.getRole()) {
                case "TANK":
                    tanks++;
                    break;
                case "OFFENSE":
                case "DEFENSE":
                    offences++;
                    break;
                case "SUPPORT":
                    healers++;
                    break;
                default:
                    break;
            }
        // For example, teammates TANK, TANK and SUPPORT give tanks 2, healers 1 and offences 0.
        // The allowed roles are then SUPPORT, OFFENSE and DEFENSE, and no further tank is
        // suggested.
        List<String> remainingRoles = new ArrayList<>();
        if (healers < 2)
            remainingRoles.add("SUPPORT");
        if (offences < 2) {
            remainingRoles.add("OFFENSE");
            remainingRoles.add("DEFENSE");
        }
        if (tanks < 2)
            remainingRoles.add("TANK");
        // Only the first stored rank and the first stored role are used. With none stored,
        // HeroScore receives a null rank and no role filter applies.
        List<com.elnodor.overpick.entities.Rank> rankFilters = getStoredRanks();
        Category roleFilter = null;
        com.elnodor.overpick.entities.Rank rankFilter = null;
        if (rankFilters != null && rankFilters.size() != 0)
            rankFilter = rankFilters.get(0);
        List<Category> roles = getStoredRoles();
        if (roles != null && roles.size() != 0)
            roleFilter = roles.get(0);
        // A hero is kept only if it is not already a teammate (by Hero.equals), its role matches
        // the role filter ignoring case, and its upper-cased role is in the allowed list. This
        // test does not exclude opponents.
        for (Hero hero : heroes)
            if (!teammates.contains(hero)
                    && (roleFilter == null || hero.getRole().toLowerCase().equals(roleFilter.getName().toLowerCase()))
                    && remainingRoles.contains(hero.getRole().toUpperCase()))
                result.add(new HeroScore(hero, rankFilter));

        // Scores are computed only after filtering, so heroes that fail the filter are never
        // scored. Every score is computed from the same opponents, teammates and game modes.
        for (HeroScore heroScore : result) {
            heroScore.calculate(opponents, teammates, gameModes);
        }
        // Sorting before rescaling still leaves the list in order, because the rescale is
        // increasing. The caller gets the highest score first, with the top at 1 and the lowest at
        // 0 when the scores differ.
        sortByScore(result);
        normalizeScores(result);
        return result;
    }

    @Override
    public List<GameMode> getStoredGameModes() {
        try {
            // Reads the selection with FilterField.MAP and Selection.ALL. isGameModeSelected and
            // getHeroSuggestions both build on this list.
            return gameModeSource.getSelected(new MapContract() {
                @Override
                public FilterField getFilterField() {
                    return FilterField.MAP;
                }

                @Override
                public Selection getSelection() {
                    return Selection.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Hero> getStoredOpponents() {
        try {
            // In getHeroSuggestions, opponents feed only the scoring step, not the candidate
            // filter.
            return heroSource.getSelected(new MapContract() {
                @Override
                public FilterField getFilterField() {
                    return FilterField.OPPONENTS;
                }

                @Override
                public Selection getSelection() {
                    return Selection.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Hero> getStoredTeammates() {
        try {
            // getHeroSuggestions uses teammates twice: for the role counts, and to keep current
            // teammates out of the suggestions.
            return heroSource.getSelected(new MapContract() {
                @Override
                public FilterField getFilterField() {
                    return FilterField.TEAMMATES;
                }

                @Override
                public Selection getSelection() {
                    return Selection.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public String getAnimationStyle() {
        try {
            // The value is cast to String. If loading fails, the style falls back to scale.
            return ((String) settings.getSetting(new SettingsContract() {
                @Override
                public SettingKey getSettingKey() {
                    return SettingKey.ANIMATIONS;
                }
            }));
        } catch (DataLoadException e) {
            return "scale";
        }
    }

    @Override
    public int getItemsPerPage() {

        try {
            // The setting is stored as text and parsed here, so a stored 3 gives 3. Only
            // DataLoadException falls back to 4; a non-numeric or null value throws
            // NumberFormatException to the caller.
            return Integer.parseInt((String) settings.getSetting(new SettingsContract() {
                @Override
                public SettingKey getSettingKey() {
                    return SettingKey.LAYOUT_ITEMS_PER_PAGE;
                }
            }));
        } catch (DataLoadException e) {
            return 4;
        }
    }

    public List<com.elnodor.overpick.entities.Rank> getStoredRanks() {
        try {
            return rankSource.getSelected(new MapContract() {
                @Override
                public FilterField getFilterField() {
                    return FilterField.RANK;
                }

                @Override
                public Selection getSelection() {
                    return Selection.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * getHeroSuggestions uses only index 0 of this list and compares its name with each hero's
     * role, ignoring case.
     */
    public List<Category> getStoredRoles() {
        try {
            return roleSource.getSelected(new MapContract() {
                @Override
                public FilterField getFilterField() {
                    return FilterField.ROLE;
                }

                @Override
                public Selection getSelection() {
                    return Selection.ALL;
                }
            });
        } catch (DataLoadException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
