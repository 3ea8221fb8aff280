/*
 * Holds the whole draft as one shared instance: a hero pool for each side, the game-mode, ban and
 * stage options, the current single pick among each kind of option, and six ordered slots per
 * side. Callers must first supply the pools through setHeroes, setBanOptions, setStageOptions and
 * setModeOptions. Each of these takes effect only while its pool is still null, and most other
 * methods read the pools without null checks. Selection methods change the internal lists and the
 * flags on pooled objects, then return an event list holding the affected item, or an empty list
 * when the request is refused. Hero picks respect per-role caps, which the chosen ban lowers for
 * teammates, and lock or unlock the rest of a role's pool through the active flag.
 */
package com.elnodor.overpick.draft;

import com.elnodor.overpick.enums.Role;
import com.elnodor.overpick.enums.Side;
import com.elnodor.overpick.enums.MapType;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.entities.DummyHero;
import com.elnodor.overpick.entities.Rank;
import com.elnodor.overpick.entities.Category;
import com.elnodor.overpick.entities.CurrentPlayerHero;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DraftState {
    /**
     * Mode pool, null until the first setModeOptions call; selectMode, deselectMode and the type
     * filters index into it without a null check, while clearModeFlags tolerates null.
     */
    private List<GameMode> gameModes;
    /**
     * Ban choices; the visible flag on a Category marks the current pick. Null until setBanOptions
     * runs.
     */
    private List<Category> banOptions;
    /**
     * Stage choices as Rank objects, with the visible flag marking the current pick; null until
     * setStageOptions runs.
     */
    private List<Rank> stageOptions;
    /**
     * The select methods keep each of these three lists to one entry at most, because a second
     * pick evicts the first. selectTeammate and removeTeammate read only index 0 of selectedBans
     * to lower a role cap.
     */
    private List<Category> selectedBans = new ArrayList<>();
    private List<Rank> selectedStages = new ArrayList<>();
    private List<GameMode> selectedModes = new ArrayList<>();

    /**
     * Per-side hero pools filled by setHeroes; their featured and active flags record which heroes
     * are picked or still pickable, while the slot lists below hold the picks themselves.
     */
    private List<Hero> teammates;
    private List<Hero> opponents;
    /**
     * Six slots in display order; a DummyHero marks an empty slot, and the last slot starts with
     * the player's own hero, which removeTeammate and clearTeammates never evict.
     */
    private final List<Hero> teammateSlots = new ArrayList<>();
    /**
     * Assigned in the constructor; all six opponent slots start as placeholders.
     */
    private final List<Hero> opponentSlots;


    /**
     * Created eagerly when the class loads, so getInstance returns this one object and every
     * caller shares the same draft.
     */
    private static final DraftState instance = new DraftState();
    private DraftState() {
        teammateSlots.add(new DummyHero());
        teammateSlots.add(new DummyHero());
        teammateSlots.add(new DummyHero());
        teammateSlots.add(new DummyHero());
        teammateSlots.add(new DummyHero());
        teammateSlots.add(new CurrentPlayerHero());
        opponentSlots = new ArrayList<>();
        opponentSlots.add(new DummyHero());
        opponentSlots.add(new DummyHero());
        opponentSlots.add(new DummyHero());
        opponentSlots.add(new DummyHero());
        opponentSlots.add(new DummyHero());
        opponentSlots.add(new DummyHero());
    }

    public static DraftState getInstance() {
        return instance;
    }

    /**
     * Sets the active flag on each hero of one role in one side's pool, skipping featured heroes
     * so the slotted ones keep their state. Role text is uppercased before matching. Does nothing
     * if setHeroes has not run yet.
     */
    private void setRoleFlag(Role targetRole, Side targetSide, boolean availability) {
        switch(targetSide) {
            case TEAMMATE -> {
                if (teammates != null) switch (targetRole) {
                    case TANK -> {
                        for(Hero currentHero : teammates) {
                            if(currentHero.getRole().toUpperCase().equals("TANK") && !currentHero.isFeatured()) {
                                currentHero.setActive(availability);
                            }
                        }
                    }
                    case SUPPORT -> {
                        for(Hero currentHero : teammates) {
                            if(currentHero.getRole().toUpperCase().equals("SUPPORT") && !currentHero.isFeatured()) {
                                currentHero.setActive(availability);
                            }
                        }
                    }
                    // Only heroes whose uppercased role is exactly OFFENSE are touched in this
                    // branch.
                    case OFFENSE -> {
                        for(Hero currentHero : teammates) {
                            if(currentHero.getRole().toUpperCase().equals("OFFENSE") && !currentHero.isFeatured()) {
                                currentHero.setActive(availability);
                            }
                        }
                    }
                }
            }
            case OPPONENT -> {
                if (opponents != null) switch (targetRole) {
                    case TANK -> {
                        for(Hero currentHero : opponents) {
                            if(currentHero.getRole().toUpperCase().equals("TANK") && !currentHero.isFeatured()) {
                                currentHero.setActive(availability);
                            }
                        }
                    }
                    case SUPPORT -> {
                        for(Hero currentHero : opponents) {
                            if(currentHero.getRole().toUpperCase().equals("SUPPORT") && !currentHero.isFeatured()) {
                                currentHero.setActive(availability);
                            }
                        }
                    }
                    case OFFENSE -> {
                        for(Hero currentHero : opponents) {
                            if(currentHero.getRole().toUpperCase().equals("OFFENSE") && !currentHero.isFeatured()) {
                                currentHero.setActive(availability);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the featured flag and reactivates every hero of one side, undoing both pick marks and
     * role locks; a null pool is skipped.
     */
    private void resetTeam(Side targetTeam) {
        switch(targetTeam) {
            case TEAMMATE -> {
                if (teammates != null) {
                    for(Hero currentHero : teammates) {
                        currentHero.setFeatured(false);

                        currentHero.setActive(true);
                    }
                }
            }
            case OPPONENT -> {
                if(opponents != null) {
                    for(Hero currentHero : opponents) {
                        currentHero.setFeatured(false);

                        currentHero.setActive(true);
                    }
                }
            }
        }
    }

    /**
     * Counts slots by exact, case-sensitive role text, unlike the pool filters and setRoleFlag,
     * which uppercase first.
     */
    private int countSupport(List<Hero> slots) {
        int counter = 0;
        for (Hero currentHero : slots) {
            if(currentHero.getRole().equals("SUPPORT")) {
                counter++;
            }
        }

        return counter;
    }

    private int countTank(List<Hero> slots) {
        int counter = 0;
        for (Hero currentHero : slots) {
            if(currentHero.getRole().equals("TANK")) {
                counter++;
            }
        }

        return counter;
    }

    /**
     * DEFENSE and OFFENSE share one cap here, so two defense heroes fill the offense allowance;
     * both select methods accept either role name for it.
     */
    private int countOffense(List<Hero> slots) {
        int counter = 0;
        for (Hero currentHero : slots) {
            if(currentHero.getRole().equals("DEFENSE") || currentHero.getRole().equals("OFFENSE")) {
                counter++;
            }
        }

        return counter;
    }

    /**
     * A slot counts as empty when it equals a freshly built DummyHero, so this relies on Hero
     * equality treating placeholders alike. Fullness elsewhere is the size minus this count: six
     * slots with two placeholders give four filled.
     */
    private int countEmpty(List<Hero> slots) {
        int counter = 0;
        for (Hero currentHero : slots) {
            if(currentHero.equals(new DummyHero())) {
                counter++;
            }
        }

        return counter;
    }

    /**
     * Returns new GameMode objects built from each pool entry whose uppercased type is ASSAULT;
     * the other three type filters differ only in the text matched. Throws if setModeOptions never
     * ran.
     */
    private List<GameMode> filterAssault() {
        List<GameMode> result = new ArrayList<>();
        for(GameMode currentMode : gameModes) {
            if(currentMode.getType().toUpperCase().equals("ASSAULT")) {
                result.add(new GameMode(currentMode));
            }
        }
        return result;
    }

    private List<GameMode> filterEscort() {
        List<GameMode> result = new ArrayList<>();
        for(GameMode currentMode : gameModes) {
            if(currentMode.getType().toUpperCase().equals("ESCORT")) {
                result.add(new GameMode(currentMode));
            }
        }
        return result;
    }

    private List<GameMode> filterHybrid() {
        List<GameMode> result = new ArrayList<>();
        for(GameMode currentMode : gameModes) {
            if(currentMode.getType().toUpperCase().equals("HYBRID")) {
                result.add(new GameMode(currentMode));
            }
        }
        return result;
    }

    private List<GameMode> filterControl() {
        List<GameMode> result = new ArrayList<>();
        for(GameMode currentMode : gameModes) {
            if(currentMode.getType().toUpperCase().equals("CONTROL")) {
                result.add(new GameMode(currentMode));
            }
        }
        return result;
    }

    /**
     * Builds new Hero objects from teammate pool entries whose uppercased role is SUPPORT; like
     * its five siblings it needs setHeroes to have run.
     */
    private List<Hero> teammateSupports() {
        List<Hero> result = new ArrayList<>();
        for(Hero currentHero : teammates) {
            if(currentHero.getRole().toUpperCase().equals("SUPPORT")) {
                result.add(new Hero(currentHero));
            }
        }
        return result;
    }

    private List<Hero> teammateTanks() {
        List<Hero> result = new ArrayList<>();
        for(Hero currentHero : teammates) {
            if(currentHero.getRole().toUpperCase().equals("TANK")) {
                result.add(new Hero(currentHero));
            }
        }
        return result;
    }

    private List<Hero> teammateOffense() {
        List<Hero> result = new ArrayList<>();
        for(Hero currentHero : teammates) {
            if(currentHero.getRole().toUpperCase().equals("OFFENSE")) {
                result.add(new Hero(currentHero));
            }
        }
        return result;
    }

    private List<Hero> opponentSupports() {
        List<Hero> result = new ArrayList<>();
        for(Hero currentHero : opponents) {
            if(currentHero.getRole().toUpperCase().equals("SUPPORT")) {
                result.add(new Hero(currentHero));
            }
        }
        return result;
    }

    private List<Hero> opponentTanks() {
        List<Hero> result = new ArrayList<>();
        for(Hero currentHero : opponents) {
            if(currentHero.getRole().toUpperCase().equals("TANK")) {
                result.add(new Hero(currentHero));
            }
        }
        return result;
    }

    /**
     * Matches only OFFENSE, so a DEFENSE hero is returned by none of these six role filters.
     */
    private List<Hero> opponentOffense() {
        List<Hero> result = new ArrayList<>();
        for(Hero currentHero : opponents) {
            if(currentHero.getRole().toUpperCase().equals("OFFENSE")) {
                result.add(new Hero(currentHero));
            }
        }
        return result;

    }

    /**
     * Disables every mode; unlike the ban and stage versions it tolerates a null pool, so
     * takeModes works before setModeOptions.
     */
    private void clearModeFlags() {
        if(gameModes != null) {
            for(GameMode currentMode : gameModes) {
                currentMode.setEnabled(false);
            }

        }
    }

    /**
     * Hides all ban options; banOptions must already be set or this throws.
     */
    private void clearBanFlags() {
        for(Category currentCat : banOptions) {
            currentCat.setVisible(false);
        }
    }

    private void clearStageFlags() {
        for(Rank currentRank : stageOptions) {
            currentRank.setVisible(false);
        }
    }

    /**
     * Dispatches on side, then on role, to one of the six filters; roles other than TANK, SUPPORT
     * and OFFENSE yield an empty list.
     */
    public List<Hero> getHeroes(Role targetRole, Side targetSide) {
        switch (targetSide) {
            case TEAMMATE -> {
                return switch(targetRole) {
                    case TANK -> teammateTanks();
                    case SUPPORT -> teammateSupports();
                    case OFFENSE -> teammateOffense();
                    default -> new ArrayList<>();
                };
            }
            case OPPONENT -> {
                return switch(targetRole) {
                    case TANK -> opponentTanks();
                    case SUPPORT -> opponentSupports();
                    case OFFENSE -> opponentOffense();
                    default -> new ArrayList<>();
                };
            }
        }
        // Reached only for a side matching neither case.
        return new ArrayList<Hero>();
    }

    /**
     * Map types without a filter produce an empty list.
     */
    public List<GameMode> getModesByType(MapType targetType) {
        return switch(targetType) {
            case ASSAULT -> filterAssault();
            case ESCORT -> filterEscort();
            case HYBRID -> filterHybrid();
            case CONTROL -> filterControl();
            default -> new ArrayList<>();
        };
    }

    /**
     * Keeps one selected mode: the first call adds it, and later calls evict the old one. The
     * target must be in gameModes by equals, since indexOf is passed straight to get.
     */
    public List<GameMode> selectMode(GameMode targetMode) {
        List<GameMode> eventList;

        if(selectedModes.size() < 1) {
            selectedModes.add(targetMode);

            eventList = new ArrayList<>();
            eventList.add(targetMode);

            // Enables the pool entry equal to the target rather than the argument itself, since
            // the pool holds its own objects and those carry the flags that are read back.
            gameModes.get(gameModes.indexOf(targetMode)).setEnabled(true);

            return eventList; 
        }

        // Removing index 0 suffices because this method never lets the list hold more than one
        // mode.
        selectedModes.remove(0);
        selectedModes.add(targetMode);

        eventList = new ArrayList<>();
        eventList.add(targetMode);

        // All modes are disabled before the target is re-enabled so that the previous pick's flag
        // is cleared; reselecting the same mode leaves it enabled.
        for(GameMode currentMode : gameModes) {
            currentMode.setEnabled(false);
        }
        gameModes.get(gameModes.indexOf(targetMode)).setEnabled(true);

        return eventList;
    }

    /**
     * Places a hero in the first empty teammate slot if the team and the hero's role still have
     * room, marks its pool entry featured, and locks the rest of the role, or every role, once
     * full.
     */
    public List<Hero> selectTeammate(Hero targetHero) {
        // Each role cap starts at 2 and drops to 1 when the first selected ban's name equals that
        // role's enum name: with a TANK ban, one slotted tank fills the role.
        int examinedTankAmount = 2;
        if(selectedBans.size() != 0 && selectedBans.get(0).getName().equals(Role.TANK.name())) examinedTankAmount--;

        int examinedSupportAmount = 2;
        if(selectedBans.size() != 0 && selectedBans.get(0).getName().equals(Role.SUPPORT.name())) examinedSupportAmount--;

        int examinedOffenseAmount = 2;
        if(selectedBans.size() != 0 && selectedBans.get(0).getName().equals(Role.OFFENSE.name())) examinedOffenseAmount--;

        if(teammateSlots.size() - countEmpty(teammateSlots) >= 6) { //team full
            return new ArrayList<Hero>();
        }

        // contains uses Hero equality, so a different object equal to a slotted hero is refused
        // too.
        if(teammateSlots.contains(targetHero)) { //hero is there
            return new ArrayList<Hero>();
        }

        // The exact role text decides which cap applies; a role matching none of the three names
        // skips every cap check below.
        String targetRole = targetHero.getRole();

        if(targetRole.equals("TANK") && countTank(teammateSlots) >= examinedTankAmount) { //tank role full
            return new ArrayList<Hero>();
        }

        if(targetRole.equals("SUPPORT") && countSupport(teammateSlots) >= examinedSupportAmount) { //support role full
            return new ArrayList<Hero>();
        }

        if((targetRole.equals("DEFENSE") || targetRole.equals("OFFENSE")) && countOffense(teammateSlots) >= examinedOffenseAmount) { //offense role full
            return new ArrayList<Hero>();
        }

        List<Hero> eventList = new ArrayList<>();

        // Fills the first placeholder in slot order, so swapping slots changes where the next pick
        // lands. The fullness check above guarantees that at least one slot equals a DummyHero
        // here.
        teammateSlots.set(teammateSlots.indexOf(new DummyHero()), targetHero);//add the hero
        eventList.add(targetHero);
        // The hero must be in the teammate pool by equals. The featured flag goes on that pool
        // entry, which later shields it from setRoleFlag.
        teammates.get(teammates.indexOf(targetHero)).setFeatured(true);

        // Recounts after the insertion: with a cap of 2, the second tank triggers the lock, which
        // deactivates every other unfeatured tank in the pool.
        if(targetRole.equals("TANK") && countTank(teammateSlots) >= examinedTankAmount) {
            setRoleFlag(Role.TANK, Side.TEAMMATE, false);
        } //lock the remaining tanks if tanks full

        if(targetRole.equals("SUPPORT") && countSupport(teammateSlots) >= examinedSupportAmount) {
            setRoleFlag(Role.SUPPORT, Side.TEAMMATE, false);
        } //lock the remaining supports if supports full

        if((targetRole.equals("DEFENSE") || targetRole.equals("OFFENSE")) && countOffense(teammateSlots) >= examinedOffenseAmount) {
            setRoleFlag(Role.OFFENSE, Side.TEAMMATE, false);
        } //lock the remaining offense if offense is full

        // Once no placeholder remains, every unfeatured teammate is deactivated whatever its role.
        if(teammateSlots.size() - countEmpty(teammateSlots) >= 6) { //team now full, lock every role
            setRoleFlag(Role.OFFENSE, Side.TEAMMATE, false);
            setRoleFlag(Role.TANK, Side.TEAMMATE, false);
            setRoleFlag(Role.SUPPORT, Side.TEAMMATE, false);
        }

        // Holds just the placed hero, so callers tell success from refusal by whether the list is
        // empty.
        return eventList;
    }

    /**
     * Keeps one selected stage, as selectMode does, but matches options by name, so every option
     * carrying the target's name becomes visible.
     */
    public List<Rank> selectStage(Rank targetStage) {
        int startingChoices = 1;
        if(selectedStages.size() < startingChoices) {
            selectedStages.add(targetStage);

            List<Rank> eventList = new ArrayList<>();
            eventList.add(targetStage);

            for(int i = 0; i < stageOptions.size(); i++) {
                Rank currentRank = stageOptions.get(i);
                if(currentRank.getName().equals(targetStage.getName())) {
                    currentRank.setVisible(true);
                }
            }

            return eventList;
        }

        // Evicting index 0 and hiding all options before showing the match leaves only the new
        // pick's options visible.
        selectedStages.remove(0);
        selectedStages.add(targetStage);

        List<Rank> eventList = new ArrayList<>();
        eventList.add(targetStage);

        for(Rank currentRank : stageOptions) {
            currentRank.setVisible(false);
        }

        for(int i = 0; i < stageOptions.size(); i++) {
            Rank currentRank = stageOptions.get(i);
            if(currentRank.getName().equals(targetStage.getName())) {
                currentRank.setVisible(true);
            }
        }

        return eventList;
    }

    /**
     * Same single-pick scheme as selectStage, applied to ban categories. The ban is read by
     * selectTeammate and removeTeammate to lower a cap, but changing it here does not relock or
     * unlock any role by itself.
     */
    public List<Category> selectBan(Category targetBan) {
        int startingChoices = 1;
        if(selectedBans.size() < startingChoices) {
            selectedBans.add(targetBan);

            List<Category> eventList = new ArrayList<>();
            eventList.add(targetBan);

            for(int i = 0; i < banOptions.size(); i++) {
                Category currentBan = banOptions.get(i);
                if(currentBan.getName().equals(targetBan.getName())) {
                    currentBan.setVisible(true);
                }
            }

            return eventList;
        }

        selectedBans.remove(0);
        selectedBans.add(targetBan);

        List<Category> eventList = new ArrayList<>();
        eventList.add(targetBan);

        for(Category currentBan : banOptions) {
            currentBan.setVisible(false);
        }

        for(int i = 0; i < banOptions.size(); i++) {
            Category currentBan = banOptions.get(i);
            if(currentBan.getName().equals(targetBan.getName())) {
                currentBan.setVisible(true);
            }
        }

        return eventList;
    }

    /**
     * Reorders slots without checks; both indices must be 0 to 5 or Collections.swap throws.
     * Moving a placeholder changes which slot selectTeammate fills next.
     */
    public void swapTeammateSlots(int first, int second) {
        Collections.swap(teammateSlots, first, second);
    }

    /**
     * Runs only while both pools are null, so later calls are ignored. Each side gets its own new
     * Hero objects built from the same input, so picking a hero on one side flags that side's
     * object, not the other's.
     */
    public void setHeroes(List<Hero> targetHeroes) {
        if(teammates == null && opponents == null) {
            teammates = new ArrayList<>();
    
            for(Hero currentHero : targetHeroes) {
                teammates.add(new Hero(currentHero));
            }
    
            opponents = new ArrayList<>();
    
            for(Hero currentHero : targetHeroes) {
                opponents.add(new Hero(currentHero));
            }
        }
    }

    /**
     * Returns a new list holding the same slot objects: reordering it leaves the draft unchanged,
     * but changes made to a Hero inside reach it.
     */
    public List<Hero> getTeammateSlots() {
        return new ArrayList<>(teammateSlots);
    }

    /**
     * Removes the mode if it is selected and disables its pool entry; an unselected mode gives an
     * empty event list and changes nothing.
     */
    public List<GameMode> deselectMode(GameMode targetMode) {
        if(!selectedModes.contains(targetMode)) return new ArrayList<GameMode>();

        List<GameMode> eventList = new ArrayList<>();

        eventList.add(targetMode);

        selectedModes.remove(targetMode);

        gameModes.get(gameModes.indexOf(targetMode)).setEnabled(false);

        return eventList;
    }

    /**
     * Empties the slot holding the hero, unfeatures its pool entry, then reactivates the roles
     * that fell below their cap. The player hero is refused by type, so its slot never becomes a
     * placeholder.
     */
    public List<Hero> removeTeammate(Hero targetHero) {
        if(targetHero instanceof CurrentPlayerHero) return new ArrayList<Hero>();//is player hero

        if(!teammateSlots.contains(targetHero)) return new ArrayList<Hero>(); //hero not in there

        List<Hero> eventList = new ArrayList<>();

        eventList.add(targetHero);

        // Only the first equal slot is replaced; the contains check above makes sure one exists.
        teammateSlots.set(teammateSlots.indexOf(targetHero), new DummyHero());

        // The hero must also be in the teammate pool, since indexOf is passed straight to get.
        teammates.get(teammates.indexOf(targetHero)).setFeatured(false);

        //if the team is no longer full, check roles and unlock them
        if(teammateSlots.size() - countEmpty(teammateSlots) < 6) {
            // A role is unlocked whenever fewer of it are slotted than its cap in selectTeammate.
            String ban = selectedBans.size() != 0 ? selectedBans.get(0).getName() : "";
            // Example: with a TANK ban, one tank, two supports and two offense slotted, removing a
            // support unlocks supports (1 < 2) but leaves tanks (1 is not below 1) and offense (2
            // is not below 2) locked.
            if(countTank(teammateSlots) < (ban.equals(Role.TANK.name()) ? 1 : 2)) {
                setRoleFlag(Role.TANK, Side.TEAMMATE, true);
            }
            if(countSupport(teammateSlots) < (ban.equals(Role.SUPPORT.name()) ? 1 : 2)) {
                setRoleFlag(Role.SUPPORT, Side.TEAMMATE, true);
            }
            if(countOffense(teammateSlots) < (ban.equals(Role.OFFENSE.name()) ? 1 : 2)) {
                setRoleFlag(Role.OFFENSE, Side.TEAMMATE, true);
            }
        }

        return eventList;
    }

    /**
     * Unlike selectStage, this hides only the option equal to the target, not every option sharing
     * its name.
     */
    public List<Rank> deselectStage(Rank targetStage) {
        if(!selectedStages.contains(targetStage)) {
            return new ArrayList<Rank>();
        }

        List<Rank> eventList = new ArrayList<>();
        eventList.add(targetStage);

        selectedStages.remove(targetStage);//remove selection

        //deactivate view
        stageOptions.get(stageOptions.indexOf(targetStage)).setVisible(false);

        return eventList;
    }

    /**
     * Removing the ban does not raise the caps for teammates already slotted; only the next
     * selectTeammate or removeTeammate call reads the new state.
     */
    public List<Category> deselectBan(Category targetBan) {
        if(!selectedBans.contains(targetBan)) {
            return new ArrayList<Category>();
        }

        List<Category> eventList = new ArrayList<>();
        eventList.add(targetBan);

        selectedBans.remove(targetBan);//remove selection

        //deactivate view
        banOptions.get(banOptions.indexOf(targetBan)).setVisible(false);

        return eventList;
    }

    /**
     * Same unchecked reordering as swapTeammateSlots, applied to the opponent slots.
     */
    public void swapOpponentSlots(int first, int second) {
        Collections.swap(opponentSlots, first, second);
    }

    /**
     * The first call wins, and later calls are ignored. Stores new Category objects built from
     * each input entry.
     */
    public void setBanOptions(List<Category> targetBans) {
        if(banOptions == null) {
            banOptions = new ArrayList<>();
            for(Category currentCat : targetBans) {
                banOptions.add(new Category(currentCat));
            }
        }
    }

    /**
     * Returns a new list holding the same opponent slot objects.
     */
    public List<Hero> getOpponentSlots() {
        return new ArrayList<>(opponentSlots);
    }

    /**
     * Same flow as selectTeammate, but the caps stay fixed at 2 whatever the ban, and filling the
     * last slot does not lock every role.
     */
    public List<Hero> selectOpponent(Hero targetHero) {
        if(opponentSlots.size() - countEmpty(opponentSlots) >= 6) { //team full
            return new ArrayList<Hero>();
        }

        if(opponentSlots.contains(targetHero)) { //hero is there
            return new ArrayList<Hero>();
        }

        String targetRole = targetHero.getRole();

        if(targetRole.equals("TANK") && countTank(opponentSlots) >= 2) { //tank role full
            return new ArrayList<Hero>();
        }

        if(targetRole.equals("SUPPORT") && countSupport(opponentSlots) >= 2) { //support role full
            return new ArrayList<Hero>();
        }

        if((targetRole.equals("DEFENSE") || targetRole.equals("OFFENSE")) && countOffense(opponentSlots) >= 2) { //offense role full
            return new ArrayList<Hero>();
        }

        List<Hero> eventList = new ArrayList<>();

        // Fills the first placeholder in slot order; the fullness check guarantees that one
        // exists.
        opponentSlots.set(opponentSlots.indexOf(new DummyHero()), targetHero);//add the hero
        eventList.add(targetHero);
        // The hero must be in the opponent pool by equals for its entry to be featured.
        opponents.get(opponents.indexOf(targetHero)).setFeatured(true);

        if(targetRole.equals("TANK") && countTank(opponentSlots) >= 2) {
            setRoleFlag(Role.TANK, Side.OPPONENT, false);
        } //lock the remaining tanks if tanks full

        if(targetRole.equals("SUPPORT") && countSupport(opponentSlots) >= 2) {
            setRoleFlag(Role.SUPPORT, Side.OPPONENT, false);
        } //lock the remaining supports if supports full

        if((targetRole.equals("DEFENSE") || targetRole.equals("OFFENSE")) && countOffense(opponentSlots) >= 2) {
            setRoleFlag(Role.OFFENSE, Side.OPPONENT, false);
        } //lock the remaining offense if offense is full

        return eventList;
    }

    /**
     * The first call wins, and later calls are ignored. Stores new Rank objects built from each
     * input entry.
     */
    public void setStageOptions(List<Rank> targetStages) {
        if(stageOptions == null) {
            stageOptions = new ArrayList<>();
            for(Rank currentRank : targetStages) {
                stageOptions.add(new Rank(currentRank));
            }
        }
    }

    /**
     * A snapshot list, so callers cannot change the selection through it.
     */
    public List<Category> getSelectedBans() {
        return new ArrayList<>(selectedBans);
    }

    /**
     * No player-hero check is needed, as the opponent slots start with placeholders only.
     * Unlocking uses the fixed cap of 2.
     */
    public List<Hero> removeOpponent(Hero targetHero) {
        if(!opponentSlots.contains(targetHero)) return new ArrayList<Hero>(); //hero not in there

        List<Hero> eventList = new ArrayList<>();

        eventList.add(targetHero);

        opponentSlots.set(opponentSlots.indexOf(targetHero), new DummyHero());

        opponents.get(opponents.indexOf(targetHero)).setFeatured(false);

        //if the team is no longer full, check roles and unlock them
        if(opponentSlots.size() - countEmpty(opponentSlots) < 6) {
            if(countTank(opponentSlots) < 2) {
                setRoleFlag(Role.TANK, Side.OPPONENT, true);
            }
            if(countSupport(opponentSlots) < 2) {
                setRoleFlag(Role.SUPPORT, Side.OPPONENT, true);
            }
            if(countOffense(opponentSlots) < 2) {
                setRoleFlag(Role.OFFENSE, Side.OPPONENT, true);
            }
        }

        return eventList;
    }

    /**
     * The first call wins, and later calls are ignored. Stores new GameMode objects built from
     * each input entry.
     */
    public void setModeOptions(List<GameMode> targetModes) {
        if(gameModes == null) {
            gameModes = new ArrayList<>();
            for(GameMode currentMode : targetModes) {
                gameModes.add(new GameMode(currentMode));
            }
        }
    }

    public List<Rank> getSelectedStages() {
        return new ArrayList<>(selectedStages);
    }

    public List<GameMode> getSelectedModes() {
        return new ArrayList<>(selectedModes);
    }

    /**
     * Empties every slot except the player and the placeholders, collecting the removed heroes,
     * then unlocks all roles and resets the pool. Replacing slots with set keeps the list's size,
     * so the for-each loop is not disturbed.
     */
    public List<Hero> clearTeammates() {
        List<Hero> eventList = new ArrayList<>();
        for(Hero currentHero : teammateSlots) {
            if((currentHero instanceof CurrentPlayerHero) || (currentHero instanceof DummyHero)) continue;

            eventList.add(currentHero); //prune selections

            // indexOf finds the current slot, because selectTeammate refuses duplicates and
            // swapping cannot create one.
            teammateSlots.set(teammateSlots.indexOf(currentHero), new DummyHero()); //zero them out
        }

        //reset restrictions
        setRoleFlag(Role.OFFENSE, Side.TEAMMATE, true);
        setRoleFlag(Role.TANK, Side.TEAMMATE, true);
        setRoleFlag(Role.SUPPORT, Side.TEAMMATE, true);

        // Clears featured on every teammate and reactivates them all, which also covers the heroes
        // that setRoleFlag skipped because they were featured.
        resetTeam(Side.TEAMMATE);

        return eventList;
    }

    /**
     * Hands the current ban pick to the caller, then starts an empty selection and hides every
     * option; banOptions must already be set.
     */
    public List<Category> takeBans() {
        List<Category> eventList = new ArrayList<>(selectedBans);

        selectedBans = new ArrayList<>();

        clearBanFlags();

        return eventList;
    }

    /**
     * Same hand-off for stages; stageOptions must already be set.
     */
    public List<Rank> takeStages() {
        List<Rank> eventList = new ArrayList<>(selectedStages);

        selectedStages = new ArrayList<>();

        clearStageFlags();

        return eventList;
    }

    /**
     * Same hand-off for modes, and it also works before setModeOptions because clearModeFlags
     * checks for null.
     */
    public List<GameMode> takeModes() {
        List<GameMode> eventList = new ArrayList<>(selectedModes);

        selectedModes = new ArrayList<>();

        clearModeFlags();

        return eventList;
    }

    /**
     * Skips only placeholders, since opponent slots hold no player hero; resetTeam alone lifts the
     * opponent role locks.
     */
    public List<Hero> clearOpponents() {
        List<Hero> eventList = new ArrayList<>();
        for(Hero currentHero : opponentSlots) {
            if(currentHero instanceof DummyHero) continue;

            eventList.add(currentHero); //prune selections

            opponentSlots.set(opponentSlots.indexOf(currentHero), new DummyHero()); //zero them out
        }

        resetTeam(Side.OPPONENT);

        return eventList;
    }

    /**
     * Returns new Category objects built from each option, so the caller's list is separate from
     * the internal one; this fails if setBanOptions never ran.
     */
    public List<Category> getBanOptions() {
        List<Category> result = new ArrayList<>();
        for(Category currentCat : banOptions) {
            result.add(new Category(currentCat));
        }
        return result;
    }

    /**
     * Returns new Rank objects built from each option; this fails if setStageOptions never ran.
     */
    public List<Rank> getStageOptions() {
        List<Rank> result = new ArrayList<>();
        for(Rank currentRank : stageOptions) {
            result.add(new Rank(currentRank));
        }
        return result;
    }
}
