/*
 * Replaces the stored heroes and game modes with ones built from five CSV tables held as string
 * literals, as an AsyncTask whose work runs off the main thread. The caller builds the task with a
 * repository and a listener, then calls start() once. doInBackground clears both stores, passes
 * the tables to OverpickDataBuilder, rescales the hero stats with HeroStatNormalizer and inserts
 * each hero and each game mode. The OperationResult it returns goes to onPostExecute on the main
 * thread, which hands it to notifyResult to pick one listener callback. The two final fields are
 * the only state, set once in the constructor and read on both threads.
 */
package com.elnodor.overpick.tasks;

import android.os.AsyncTask;

import com.elnodor.overpick.contract.PlayerContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.entities.GameMode;
import com.elnodor.overpick.entities.Hero;
import com.elnodor.overpick.entities.OverpickData;
import com.elnodor.overpick.enums.OperationResult;
import com.elnodor.overpick.ui.support.HeroStatNormalizer;
import com.elnodor.overpick.ui.support.OverpickDataBuilder;

import java.util.List;

/**
 *  Builds the heroes and game modes from the bundled CSV data
 *  and stores them in the repository.
 * */
public class HeroDataLoader extends AsyncTask<Void, Integer, OperationResult> {
    /**
     * Gets exactly one callback for each notifyResult call: onDataLoaded for SUCCESS,
     * onUpdateFailed for FAILURE and onLoadComplete for SKIPPED. Because notifyResult is reached
     * from onPostExecute, these callbacks run on the main thread.
     */
    private final PlayerContract.BooleanCallback listener;
    /**
     * Written to from the worker thread in doInBackground, so its insertHero and insertGameMode,
     * which store each item, must be callable off the main thread.
     */
    private final RepositoryContract repository;

    /**
     *  Constructor
     *
     *  @param repository the repository the loaded data is stored in
     *  @param listener the callback attached to this task
     */
    public HeroDataLoader(RepositoryContract repository, PlayerContract.BooleanCallback listener){
        // Both fields are stored as given, with no null check, so a null listener is first used,
        // and fails, only when notifyResult runs, after all the background work and inserts have
        // been done.
        this.listener = listener;
        this.repository = repository;
    }

    /**
     * This method has to be called to start this HeroDataLoader
     * */
    public void start() {
        // AsyncTask.execute must be called from the main thread and runs only once per instance; a
        // second start() on the same loader throws IllegalStateException, so each reload needs a
        // new HeroDataLoader. No parameters are passed because doInBackground reads everything
        // from its own literals and the repository field.
        this.execute();
    }

    //Build all data from the bundled CSV data
    @Override
    public OperationResult doInBackground(Void... voids) {
        // The calls short-circuit, so deleteAllGameModes runs only when deleteAllHeroes is true.
        // Either refusal returns FAILURE before anything is built or stored, and the listener gets
        // onUpdateFailed in both cases.
        if (!repository.deleteAllHeroes() || !repository.deleteAllGameModes()) return OperationResult.FAILURE;

        // Game mode table: a header row whose first cell is empty, then one row per map. Each row
        // gives the map name, a Portrait resource name, a Type, the display name, three phase
        // fields, phonetic words for the name and phonetic words for each phase. Two-phase maps
        // use attack and defense with "-" in Phase3 and Phase3-Phonetics; for example Hanamura has
        // Phase3 "-". Control maps name three sub-areas instead, such as Busan with
        // busan_downtown, busan_meka_base and busan_sanctuary, whose phonetics are "downtown",
        // "meka mecca" and "sanctuary". Phonetic alternatives are words separated by spaces inside
        // a single cell.
        String gameModeCSVData =
                ",Portrait,Type,Name,Phase1,Phase2,Phase3,Phonetics,Phase1-Phonetics,Phase2-Phonetics,Phase3-Phonetics\n" +
                        "Hanamura,ic_assault_vector,Assault,Hanamura,attack,defense,-,hanamura hannah,attack attak,defense defence,-\n" +
                        "Horizon,ic_assault_vector,Assault,Horizon,attack,defense,-,horizon lunar colony,attack attak,defense defence,-\n" +
                        "Paris,ic_assault_vector,Assault,Paris,attack,defense,-,paris perish,attack attak,defense defence,-\n" +
                        "Anubis,ic_assault_vector,Assault,Anubis,attack,defense,-,anubis obese,attack attak,defense defence,-\n" +
                        "Volskaya,ic_assault_vector,Assault,Volskaya,attack,defense,-,volskaya scalia scala industries industry skyla,attack attak,defense defence,-\n" +
                        "Blizzardworld,ic_hybrid_vector,Hybrid,Blizzardworld,attack,defense,-,blizzard,attack attak,defense defence,-\n" +
                        "Eichenwalde,ic_hybrid_vector,Hybrid,Eichenwalde,attack,defense,-,eichenwald,attack attak,defense defence,-\n" +
                        "Hollywood,ic_hybrid_vector,Hybrid,Hollywood,attack,defense,-,hollywood,attack attak,defense defence,-\n" +
                        "Kingsrow,ic_hybrid_vector,Hybrid,Kingsrow,attack,defense,-,kings kingroad,attack attak,defense defence,-\n" +
                        "Numbani,ic_hybrid_vector,Hybrid,Numbani,attack,defense,-,numbani,attack attak,defense defence,-\n" +
                        "Dorado,ic_payload_vector,Escort,Dorado,attack,defense,-,dorado dourado,attack attak,defense defence,-\n" +
                        "Havana,ic_payload_vector,Escort,Havana,attack,defense,-,havana habana avana,attack attak,defense defence,-\n" +
                        "Junkertown,ic_payload_vector,Escort,Junkertown,attack,defense,-,junkertown junka,attack attak,defense defence,-\n" +
                        "Rialto,ic_payload_vector,Escort,Rialto,attack,defense,-,rialto,attack attak,defense defence,-\n" +
                        "Route66,ic_payload_vector,Escort,Route66,attack,defense,-,route sixtysix 66,attack attak,defense defence,-\n" +
                        "Gibraltar,ic_payload_vector,Escort,Gibraltar,attack,defense,-,watchpoint gibraltar,attack attak,defense defence,-\n" +
                        "Busan,ic_control_vector,Control,Busan,busan_downtown,busan_meka_base,busan_sanctuary,busan buttons boot,downtown,meka mecca,sanctuary\n" +
                        "Ilios,ic_control_vector,Control,Ilios,ilios_lighthouse,ilios_ruins,ilios_well,ilios elias alias,lighthouse,ruins rowans,well\n" +
                        "Lijiang,ic_control_vector,Control,Lijiang,lijiang_control_centre,lijiang_garden,lijiang_market,lijiang tower,control centre center,garden,market\n" +
                        "Nepal,ic_control_vector,Control,Nepal,nepal_sanctum,nepal_shrine,nepal_village,nepal,sanctum,shrine,village\n" +
                        "Oasis,ic_control_vector,Control,Oasis,oasis_city_center,oasis_gardens,oasis_university,oasis,city center centre,gardens,university";

        // Hero table: one row for each of the 32 heroes, with Portrait, Role, seven Meta values
        // from Bronze to Top, and space-separated phonetic alternatives. The Portrait name need
        // not match the row key; for example wreckingball uses ic_hammond_vector. The Meta values
        // here range from -2.00 to 2.00 and can change across ranks; bastion goes from 2.00 at
        // Bronze to -2.00 at Diamond, Master and Top. The row keys are the same strings used as
        // row and column labels in the counter, synergy and map tables.
        String heroCSVData =
                ",Portrait,Role,Meta_Bronze,Meta_Silver,Meta_Gold,Meta_Platinum,Meta_Diamond,Meta_Master,Meta_Top,Phonetics\n" +
                        "ana,ic_ana_vector,Support,-2.00,-1.00,0.00,0.00,0.00,0.00,0.00,ana anna hana hanna hannah ani\n" +
                        "ashe,ic_ashe_vector,Offense,-1.00,-1.00,0.00,0.00,0.00,0.00,0.00,ashe ash hash asch cash\n" +
                        "baptiste,ic_baptiste_vector,Support,1.00,1.00,0.00,0.00,0.00,0.00,0.00,baptiste baptist\n" +
                        "bastion,ic_bastion_vector,Offense,2.00,1.00,0.00,-1.00,-2.00,-2.00,-2.00,bastion bastien bastian\n" +
                        "brigitte,ic_brigitte_vector,Support,0.00,0.00,0.00,0.00,0.00,0.00,0.00,brigitte brigita bridget bridgette brigit\n" +
                        "doomfist,ic_doomfist_vector,Offense,-1.00,-1.00,0.00,0.00,0.00,0.00,0.00,doomfist first fist\n" +
                        "dva,ic_dva_vector,Tank,0.00,0.00,0.00,0.00,0.00,0.00,0.00,dva diva d.va deva diba\n" +
                        "echo,ic_echo_vector,Offense,-1.00,-1.00,0.00,0.00,0.00,0.00,0.00,echo eco ico\n" +
                        "genji,ic_genji_vector,Offense,-2.00,-2.00,-1.00,0.00,0.00,0.00,0.00,genji ginji gangi jengi\n" +
                        "hanzo,ic_hanzo_vector,Offense,-1.00,0.00,0.00,0.00,0.00,0.00,0.00,hanzo handle handel handler hansell hansol\n" +
                        "junkrat,ic_junkrat_vector,Offense,1.00,1.00,0.00,0.00,0.00,0.00,0.00,junkrat junk\n" +
                        "lucio,ic_lucio_vector,Support,0.00,0.00,0.00,0.00,0.00,0.00,0.00,lucio lucia lucy lucille luccio luceo\n" +
                        "mccree,ic_mcree_vector,Offense,-1.00,-1.00,0.00,0.00,0.00,0.00,0.00,mccree mcrae mcree machree\n" +
                        "mei,ic_mei_vector,Offense,0.00,0.00,1.00,1.00,0.00,0.00,0.00,mei may mey me mae\n" +
                        "mercy,ic_mercy_vector,Support,1.00,1.00,0.00,0.00,0.00,0.00,0.00,mercy marsea merci marsey mercey\n" +
                        "moira,ic_moira_vector,Support,2.00,1.00,1.00,0.00,0.00,0.00,0.00,moira moyra maire\n" +
                        "orisa,ic_orisa_vector,Tank,0.00,0.00,0.00,0.00,0.00,0.00,0.00,orisa orissa oryza\n" +
                        "pharah,ic_pharah_vector,Offense,-2.00,-1.00,0.00,0.00,0.00,0.00,0.00,pharah farah fara bara para farrer\n" +
                        "reaper,ic_reaper_vector,Offense,2.00,2.00,1.00,0.00,0.00,0.00,0.00,reaper ripa reader repair repairs ripper\n" +
                        "reinhardt,ic_reinhardt_vector,Tank,-1.00,0.00,0.00,0.00,0.00,0.00,0.00,reinhardt reinhart rinehart rhinehart\n" +
                        "roadhog,ic_roadhog_vector,Tank,2.00,2.00,1.00,1.00,0.00,0.00,0.00,roadhog hog hogg dog\n" +
                        "sigma,ic_sigma_vector,Tank,0.00,0.00,0.00,0.00,0.00,0.00,0.00,sigma\n" +
                        "soldier76,ic_soldier76_vector,Offense,1.00,1.00,0.00,0.00,0.00,0.00,0.00,soldier soldiers soulja seventysix 76\n" +
                        "sombra,ic_sombra_vector,Offense,-2.00,-1.00,0.00,0.00,0.00,0.00,0.00,sombra sumburgh sambra farnborough\n" +
                        "symmetra,ic_symmetra_vector,Offense,-1.00,0.00,0.00,0.00,0.00,0.00,0.00,symmetra symetra c metre see sea\n" +
                        "torbjorn,ic_torbjorn_vector,Offense,1.00,1.00,0.00,0.00,0.00,-1.00,-1.00,torbjorn torben tour bjorn jordan torguard board tormoden order\n" +
                        "tracer,ic_tracer_vector,Offense,-1.00,-1.00,0.00,0.00,0.00,0.00,0.00,tracer trace razor rater traitor theresa\n" +
                        "widowmaker,ic_widowmaker_vector,Offense,-1.00,-1.00,0.00,0.00,0.00,0.00,0.00,widowmaker widow maker\n" +
                        "winston,ic_winston_vector,Tank,0.00,0.00,0.00,0.00,0.00,0.00,0.00,winston winton winstone\n" +
                        "wreckingball,ic_hammond_vector,Tank,-2.00,-2.00,-1.00,0.00,0.00,0.00,0.00,wrecking ball hammond hamon\n" +
                        "zarya,ic_zarya_vector,Tank,1.00,1.00,0.00,0.00,0.00,0.00,0.00,zarya zaria zara xaria zorya laurea\n" +
                        "zenyatta,ic_zenyatta_vector,Support,0.00,0.00,0.00,0.00,0.00,0.00,0.00,zenyatta sonata similar simulator zenia";

        // Counter matrix keyed by hero names, with the columns in the same order as the rows. Each
        // row is filled only from its own hero's column rightward, and the cells to the left are
        // empty, so each pair of heroes has one written value. For example, row ana, column
        // bastion holds 0.75, while row bastion leaves the ana cell empty. The last line, keyed
        // "-", has numbers in some columns and blanks in others, and is passed to the builder with
        // the rest of the table.
        String heroCounterCSVData =
                ",ana,ashe,baptiste,bastion,brigitte,doomfist,dva,echo,genji,hanzo,junkrat,lucio,mccree,mei,mercy,moira,orisa,pharah,reaper,reinhardt,roadhog,sigma,soldier76,sombra,symmetra,torbjorn,tracer,widowmaker,winston,wreckingball,zarya,zenyatta\n" +
                        "ana,0.00,0.00,-0.25,0.75,-0.25,-0.50,-0.75,0.25,-0.25,-0.25,0.00,0.75,0.25,0.00,1.00,0.25,-1.00,1.00,0.50,-0.50,1.25,-1.25,0.75,-1.00,-0.25,0.00,-0.50,-0.50,-0.75,0.25,-0.25,0.50\n" +
                        "ashe,,0.00,0.00,0.00,0.50,0.25,-0.75,1.00,-0.50,-0.25,0.25,0.25,0.00,-0.25,0.50,0.00,-1.00,1.00,0.25,0.25,0.00,-0.25,0.25,-0.75,0.25,0.25,-0.25,-0.50,-0.25,-0.50,-0.25,-0.25\n" +
                        "baptiste,,,0.00,0.00,0.50,1.25,-0.50,0.25,-0.50,0.75,0.75,-0.50,0.25,-0.25,0.25,0.25,0.00,0.25,0.50,0.50,-0.50,0.00,-0.25,-1.25,0.25,0.50,0.50,-0.50,-0.50,-0.50,0.75,-0.25\n" +
                        "bastion,,,,0.25,1.00,0.75,0.00,-0.50,-0.75,-0.75,-0.50,-0.25,0.00,-1.25,0.25,-0.50,1.50,-0.25,-1.00,1.00,0.25,0.50,-0.25,-1.00,-0.75,-0.50,-1.00,-0.25,1.75,1.00,0.25,-0.50\n" +
                        "brigitte,,,,,0.00,0.25,0.50,-1.00,1.50,0.00,-0.75,0.00,-0.25,0.50,0.25,0.00,-0.50,-1.00,0.50,0.50,0.75,0.50,0.25,0.50,-0.75,-0.50,0.50,0.25,0.50,0.75,0.00,0.25\n" +
                        "doomfist,,,,,,0.00,0.25,-1.00,0.50,0.00,-0.75,0.25,0.00,-0.25,0.25,0.00,-0.50,-1.00,-1.00,1.00,-0.50,0.75,0.25,-1.25,0.50,-0.50,0.00,-0.75,0.00,0.50,-0.50,1.00\n" +
                        "dva,,,,,,,0.00,0.00,0.25,0.50,0.25,0.25,0.50,-0.75,-0.25,-0.25,-0.50,1.25,-0.50,-0.50,0.25,-1.00,0.75,-0.50,-0.75,-0.50,-0.25,0.75,-0.50,0.00,-0.50,0.50\n" +
                        "echo,,,,,,,,0.00,1.00,0.00,0.75,0.75,-1.00,0.25,0.00,0.00,0.50,0.25,0.75,1.50,0.25,0.50,-1.25,-0.50,0.75,-0.25,0.50,-1.25,0.75,0.25,0.25,0.00\n" +
                        "genji,,,,,,,,,0.00,0.50,0.50,-0.50,0.00,-0.75,0.25,-0.75,0.00,-0.50,-0.25,-0.25,-0.50,-0.75,0.75,-0.75,-0.75,0.50,-0.25,0.50,-1.00,-0.50,-0.50,-0.25\n" +
                        "hanzo,,,,,,,,,,0.00,0.00,0.25,0.00,0.25,0.25,0.00,0.00,0.00,0.25,0.00,0.00,-0.25,0.25,0.50,0.25,0.50,-0.25,-0.50,-0.25,-0.50,-0.25,-0.25\n" +
                        "junkrat,,,,,,,,,,,0.00,-0.25,-0.25,0.00,-0.25,-0.50,0.50,-0.75,-0.25,1.25,0.25,0.75,-0.25,0.25,0.00,0.50,0.25,-0.50,0.75,0.75,-0.50,0.00\n" +
                        "lucio,,,,,,,,,,,,0.00,-0.50,0.50,-0.25,-0.25,-0.25,-0.50,0.50,0.50,0.25,0.00,0.25,-0.75,-0.25,0.00,0.00,-0.25,0.50,0.00,0.50,0.00\n" +
                        "mccree,,,,,,,,,,,,,0.00,-0.50,0.75,0.00,-0.25,1.00,0.25,0.25,0.25,-0.25,0.25,0.75,0.25,0.00,0.75,-0.50,0.25,0.25,-0.50,0.25\n" +
                        "mei,,,,,,,,,,,,,,0.00,-0.25,-0.25,-0.50,-0.25,-0.25,0.25,0.50,0.25,0.00,0.00,0.00,0.50,-0.75,-0.50,0.00,0.50,0.00,-0.25\n" +
                        "mercy,,,,,,,,,,,,,,,0.00,-0.50,0.25,-0.25,0.25,0.75,-0.50,0.25,-1.00,-0.25,0.25,0.25,0.25,-1.00,0.25,-0.25,0.25,0.00\n" +
                        "moira,,,,,,,,,,,,,,,,0.00,0.00,-0.25,0.50,0.25,-0.25,0.25,0.25,-0.50,0.25,0.00,0.50,-0.50,0.00,0.25,0.25,0.00\n" +
                        "orisa,,,,,,,,,,,,,,,,,0.00,-0.50,-1.00,0.50,0.25,-0.50,0.50,-0.25,-0.25,-0.75,-0.50,0.50,0.00,0.50,0.25,0.25\n" +
                        "pharah,,,,,,,,,,,,,,,,,,0.00,0.75,1.75,0.00,0.00,-1.25,-0.25,0.75,0.00,0.50,-1.25,1.00,0.50,0.00,-0.50\n" +
                        "reaper,,,,,,,,,,,,,,,,,,,0.00,1.50,1.00,0.75,0.25,-0.50,0.00,0.00,-0.50,-0.50,1.25,0.75,0.25,-0.50\n" +
                        "reinhardt,,,,,,,,,,,,,,,,,,,,0.00,0.00,-0.50,0.50,-0.75,-0.50,0.00,-0.75,0.50,0.00,-0.50,-0.25,0.00\n" +
                        "roadhog,,,,,,,,,,,,,,,,,,,,,0.00,-0.75,0.25,0.00,0.00,0.00,0.50,0.00,0.25,0.75,-0.50,-0.25\n" +
                        "sigma,,,,,,,,,,,,,,,,,,,,,,0.00,1.00,-0.50,-0.50,0.25,-0.75,0.50,-0.25,-0.50,-1.25,0.25\n" +
                        "soldier76,,,,,,,,,,,,,,,,,,,,,,,0.00,-0.25,-0.50,0.25,0.00,-0.50,-0.25,-0.25,-0.25,-0.25\n" +
                        "sombra,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.75,0.25,0.75,-0.75,0.50,1.00,0.75,0.75\n" +
                        "symmetra,,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.25,0.00,-0.25,0.00,0.25,-0.25,0.00\n" +
                        "torbjorn,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.25,-0.75,0.75,0.25,-0.50,-0.50\n" +
                        "tracer,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,-0.25,0.25,0.00,-0.50,0.50\n" +
                        "widowmaker,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,-1.00,-0.50,0.00,0.50\n" +
                        "winston,,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,-0.25,0.25,-0.25\n" +
                        "wreckingball,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,-0.50,0.25\n" +
                        "zarya,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,-0.50\n" +
                        "zenyatta,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00\n" +
                        "-,0.00,,,-1.00,,,1.25,,-1.25,-0.50,-0.50,-1.00,1.00,2.50,-2.75,,,0.50,-0.75,-10.50,-3.00,,-2.25,,1.00,-1.00,0.50,8.75,-4.00,,3.50,-0.50";

        // Synergy matrix with the same layout as the counter matrix: 32 hero columns, each row
        // filled from its own hero's column rightward, and a final "-" row with some cells blank.
        // For example, row ana gives 0.50 for bastion, and row mercy gives 1.25 for pharah.
        String heroSynergyCSVData =
                ",ana,ashe,baptiste,bastion,brigitte,doomfist,dva,echo,genji,hanzo,junkrat,lucio,mccree,mei,mercy,moira,orisa,pharah,reaper,reinhardt,roadhog,sigma,soldier76,sombra,symmetra,torbjorn,tracer,widowmaker,winston,wreckingball,zarya,zenyatta\n" +
                        "ana,0.00,0.25,0.25,0.50,0.00,0.00,0.50,0.50,0.75,0.00,0.00,0.25,0.00,0.00,0.25,0.25,0.00,0.50,0.50,0.00,0.50,0.00,0.75,0.00,0.00,0.00,0.00,0.25,0.25,0.25,0.25,0.00\n" +
                        "ashe,,0.00,0.75,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,-0.25,0.00,0.25,0.50,-0.25,0.50,0.00,0.00,0.50,0.00,0.50,0.00,0.25,0.25,0.00,0.00,0.00,0.25,0.00,0.25,0.00\n" +
                        "baptiste,,,0.00,0.75,0.00,-0.25,-0.25,-0.50,-0.25,0.25,0.00,0.00,0.50,0.00,0.25,0.25,0.25,-0.50,0.00,0.00,0.25,0.00,0.50,-0.25,0.00,0.25,-0.25,0.00,0.00,0.00,0.00,0.00\n" +
                        "bastion,,,,0.00,0.25,0.00,0.00,0.00,0.00,0.00,0.00,-1.00,0.25,0.00,0.75,0.00,1.00,0.00,0.00,0.75,0.25,0.75,0.00,0.00,0.75,0.25,0.00,0.00,0.00,0.00,0.50,0.00\n" +
                        "brigitte,,,,,0.00,0.50,0.25,-0.25,0.25,0.00,0.00,0.25,0.00,0.25,-0.25,0.00,0.00,-0.75,0.25,0.50,0.25,0.00,0.00,0.00,0.00,0.00,0.25,-0.75,0.00,0.00,0.25,-0.50\n" +
                        "doomfist,,,,,,0.00,0.00,0.00,0.00,0.00,0.00,-0.50,0.00,0.00,0.00,0.00,-0.50,0.00,0.00,-0.50,0.00,-0.50,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.75,0.50\n" +
                        "dva,,,,,,,0.00,0.00,0.25,0.00,0.00,-0.25,0.00,0.50,0.25,-0.25,0.00,0.25,0.00,0.25,-0.25,-0.25,0.00,0.50,0.00,0.00,0.25,0.00,0.50,0.50,0.00,0.50\n" +
                        "echo,,,,,,,,0.00,0.00,0.00,0.00,-0.75,0.00,0.00,0.50,-0.75,-0.75,0.00,0.00,-0.75,0.00,-0.75,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.50\n" +
                        "genji,,,,,,,,,0.00,0.00,0.00,-0.50,0.00,0.25,0.00,-0.25,-0.50,0.00,0.00,-0.25,0.00,-0.50,0.00,0.25,0.00,0.00,0.00,0.00,0.25,0.25,0.75,0.75\n" +
                        "hanzo,,,,,,,,,,0.00,0.00,0.00,0.00,0.25,0.50,-0.25,0.50,0.00,0.00,0.50,0.00,0.25,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.75,0.00\n" +
                        "junkrat,,,,,,,,,,,0.00,0.00,0.00,0.25,0.50,0.00,0.25,0.00,0.00,0.50,0.25,0.25,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.25,0.00\n" +
                        "lucio,,,,,,,,,,,,0.00,0.00,0.00,0.00,0.00,0.00,-0.75,-0.25,1.00,0.25,0.00,0.00,-0.75,0.00,0.00,-0.75,-0.25,-0.25,-0.50,0.00,-0.50\n" +
                        "mccree,,,,,,,,,,,,,0.00,0.25,0.25,0.00,0.25,0.00,0.00,0.25,0.25,0.50,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00\n" +
                        "mei,,,,,,,,,,,,,,0.00,0.00,0.00,0.00,0.25,0.25,0.25,0.25,0.00,0.25,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00\n" +
                        "mercy,,,,,,,,,,,,,,,0.00,0.00,0.25,1.25,0.25,-0.25,0.00,0.00,0.75,0.00,0.00,0.00,0.00,0.50,0.00,0.00,0.00,0.00\n" +
                        "moira,,,,,,,,,,,,,,,,0.00,0.00,-0.75,0.00,0.00,0.00,0.00,0.00,-0.25,0.00,0.00,-0.25,0.00,-0.25,-0.25,0.00,0.00\n" +
                        "orisa,,,,,,,,,,,,,,,,,0.00,-0.75,-0.50,0.00,0.50,0.25,0.75,-0.75,0.00,0.00,-0.50,-0.75,-0.25,-0.25,0.00,0.00\n" +
                        "pharah,,,,,,,,,,,,,,,,,,0.00,0.00,-0.50,0.00,-0.75,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.50,0.50\n" +
                        "reaper,,,,,,,,,,,,,,,,,,,0.00,-0.50,0.00,-0.50,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00\n" +
                        "reinhardt,,,,,,,,,,,,,,,,,,,,0.00,0.00,0.00,0.25,-0.75,0.00,0.00,-0.50,-0.75,-0.25,-0.25,0.50,0.00\n" +
                        "roadhog,,,,,,,,,,,,,,,,,,,,,0.00,-0.50,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,-0.50,0.00\n" +
                        "sigma,,,,,,,,,,,,,,,,,,,,,,0.00,0.50,-0.50,0.00,0.50,-0.50,-0.50,-0.25,-0.25,-0.25,0.00\n" +
                        "soldier76,,,,,,,,,,,,,,,,,,,,,,,0.00,0.50,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00\n" +
                        "sombra,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.25\n" +
                        "symmetra,,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00\n" +
                        "torbjorn,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.00,0.00,0.00,0.00,0.00,0.00\n" +
                        "tracer,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.00,0.25,0.25,0.50,0.50\n" +
                        "widowmaker,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.00,0.00,0.00,0.00\n" +
                        "winston,,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.50,0.25,0.50\n" +
                        "wreckingball,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.50,0.50\n" +
                        "zarya,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00,0.00\n" +
                        "zenyatta,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,0.00\n" +
                        "-,0.00,,,-1.25,,,-0.50,,-1.00,-0.25,0.00,2.75,-0.75,-2.00,-3.50,,,1.25,-0.50,-1.75,-2.50,,-3.75,,-1.00,-1.00,2.25,2.25,-0.25,,-5.25,-3.50";

        // Map table: one row per hero and 47 columns, each labelled "Map (phase)". That covers 16
        // two-phase maps times attack and defense, which is 32, plus 5 control maps times three
        // sub-areas, which is 15. The labels reuse the map names and phase strings from the game
        // mode table, for example "Hanamura (attack)" and "Busan (busan_downtown)". There is no
        // Portrait column and no "-" row. For example, bastion has -0.75 under Hanamura (attack)
        // and 1.00 under Hanamura (defense).
        String mapCSVData =
                ",Hanamura (attack),Hanamura (defense),Horizon (attack),Horizon (defense),Paris (attack),Paris (defense),Anubis (attack),Anubis (defense),Volskaya (attack),Volskaya (defense),Blizzardworld (attack),Blizzardworld (defense),Eichenwalde (attack),Eichenwalde (defense),Hollywood (attack),Hollywood (defense),Kingsrow (attack),Kingsrow (defense),Numbani (attack),Numbani (defense),Dorado (attack),Dorado (defense),Havana (attack),Havana (defense),Junkertown (attack),Junkertown (defense),Rialto (attack),Rialto (defense),Route66 (attack),Route66 (defense),Gibraltar (attack),Gibraltar (defense),Busan (busan_downtown),Busan (busan_sanctuary),Busan (busan_meka_base),Ilios (ilios_lighthouse),Ilios (ilios_ruins),Ilios (ilios_well),Lijiang (lijiang_control_centre),Lijiang (lijiang_garden),Lijiang (lijiang_market),Nepal (nepal_sanctum),Nepal (nepal_shrine),Nepal (nepal_village),Oasis (oasis_city_center),Oasis (oasis_gardens),Oasis (oasis_university)\n" +
                        "ana,0.25,0.00,-0.25,-0.25,0.25,0.00,0.50,0.25,0.25,0.00,0.00,-0.25,0.50,0.25,0.25,0.00,0.25,0.00,0.25,0.00,0.25,0.00,0.00,-0.25,0.50,0.25,0.25,0.00,0.00,-0.25,0.00,-0.25,0.00,-0.75,-0.25,-0.75,-0.25,-0.25,-0.50,-1.00,-1.00,0.00,-0.25,-0.75,0.00,-0.50,0.00\n" +
                        "ashe,0.50,0.25,0.25,-0.25,0.50,0.25,0.25,-0.25,0.50,0.00,0.25,0.00,0.50,0.25,0.25,0.00,0.25,0.00,0.00,0.00,0.00,0.00,-0.25,-0.25,-0.25,-0.25,0.00,0.00,-0.25,-0.25,-0.25,-0.25,0.50,-0.25,0.25,-0.25,0.25,0.25,0.00,-0.50,-0.50,0.50,0.25,-0.25,0.50,0.00,0.50\n" +
                        "baptiste,0.50,0.50,0.25,0.50,-0.50,-0.50,-0.50,-0.25,-0.50,-0.50,-0.25,-0.25,0.00,0.00,0.00,0.25,0.00,0.25,0.00,0.25,0.25,0.50,0.25,0.50,0.25,0.50,0.25,0.50,0.25,0.50,0.25,0.50,0.25,0.25,0.25,0.00,0.25,0.00,0.00,0.00,0.00,0.50,0.00,0.00,0.25,0.00,0.00\n" +
                        "bastion,-0.75,1.00,-0.75,1.00,-0.75,1.00,-0.75,1.00,-0.75,1.00,-1.50,-0.75,-1.50,-0.75,-1.50,-0.75,-1.50,-0.75,-1.50,-0.75,-0.50,-1.25,-0.50,-1.25,-0.50,-1.25,-0.50,-1.25,-0.50,-1.25,-0.50,-1.25,-0.75,-1.00,-0.75,-1.00,-0.75,-0.75,-0.75,-1.25,-1.25,-0.75,-0.75,-1.25,-0.75,-0.75,-0.75\n" +
                        "brigitte,-0.50,0.00,0.25,0.50,-0.50,0.00,-0.75,-0.25,-0.50,0.00,0.25,0.50,-0.75,-0.50,-0.50,-0.25,-0.25,0.00,-0.50,-0.25,-0.75,-0.50,-0.50,-0.25,-1.25,-1.00,-0.75,-0.25,-0.50,-0.25,-0.50,-0.25,0.25,0.75,0.25,1.25,0.25,0.50,0.50,1.25,1.50,0.50,0.25,0.75,0.00,0.50,0.00\n" +
                        "doomfist,0.25,0.25,0.25,0.25,0.25,0.25,0.00,0.00,0.25,0.25,0.00,0.00,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.50,-0.50,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,0.00,0.25,0.00,0.50,0.00,0.50,0.25,0.50,0.50,0.25,0.25,0.25,0.00,0.50,0.00\n" +
                        "dva,0.25,0.25,0.25,0.00,0.25,0.25,0.25,0.00,0.25,0.00,0.25,0.25,0.50,0.50,0.75,0.50,0.50,0.25,0.75,0.50,0.75,0.75,0.75,0.75,0.50,0.50,0.75,0.75,0.75,0.75,0.75,0.75,0.00,0.00,0.25,0.25,0.25,0.00,0.00,0.00,0.25,0.25,0.00,0.25,0.00,0.00,0.25\n" +
                        "echo,-0.25,-0.25,0.00,-0.25,-0.25,-0.25,0.50,0.25,0.25,0.00,0.00,0.00,0.00,0.00,0.25,0.25,0.50,0.25,0.00,-0.50,0.00,0.00,-0.25,-0.25,-0.25,-0.25,0.50,0.50,-0.25,-0.25,0.00,-0.50,-0.25,0.50,-0.25,1.00,-0.50,1.00,0.25,0.50,0.75,0.00,0.00,0.00,-0.25,1.00,0.50\n" +
                        "genji,1.00,-0.50,1.00,-0.25,1.00,-0.50,0.75,-0.75,1.25,-0.50,0.25,-0.50,-0.50,-1.25,0.00,-0.75,0.00,-0.75,0.00,-0.75,-0.25,-0.75,0.00,-0.25,-0.50,-1.25,0.00,-0.25,0.00,-0.25,0.00,-0.50,0.00,0.50,0.25,0.25,0.25,0.25,0.50,0.25,0.25,0.00,0.25,0.25,0.00,0.00,0.00\n" +
                        "hanzo,0.25,0.00,0.00,-0.50,0.25,0.00,0.50,0.00,0.25,-0.25,0.00,-0.25,0.75,0.50,0.50,0.25,0.50,0.25,0.25,0.25,0.25,0.25,0.00,0.00,-0.25,-0.25,0.25,0.25,0.00,0.00,0.00,0.00,0.25,-0.50,0.00,-0.25,0.00,0.00,-0.25,-0.50,-0.50,0.25,0.00,-0.25,0.25,-0.25,0.25\n" +
                        "junkrat,0.25,0.75,0.50,1.00,0.25,0.75,0.00,0.50,0.25,0.75,0.00,0.25,-0.50,-0.50,-0.25,0.00,-0.25,0.00,-0.25,0.00,-0.50,-0.50,-0.25,-0.25,-0.50,-0.50,-0.50,-0.50,-0.25,-0.25,-0.25,-0.25,0.25,0.75,0.25,1.00,0.25,0.25,0.50,0.75,1.00,0.25,0.25,0.75,0.00,0.50,0.00\n" +
                        "lucio,0.50,-1.00,0.50,-1.00,0.50,-1.00,0.25,-1.25,0.50,-1.00,0.25,-0.50,0.00,-0.75,0.00,-0.75,0.00,-0.75,0.00,-0.75,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,0.75,0.75,0.75,1.50,0.75,1.25,0.75,1.50,1.50,1.25,0.75,1.00,0.75,1.00,0.75\n" +
                        "mccree,0.50,0.75,0.25,0.25,0.50,0.75,0.25,0.50,0.50,0.75,0.25,0.25,0.25,0.25,0.00,0.00,0.00,0.00,0.00,0.00,-0.25,-0.25,-0.50,-0.50,-0.50,-0.50,-0.25,0.00,-0.50,-0.50,-0.50,-0.50,0.50,-0.25,0.25,0.00,0.25,0.25,0.00,-0.25,-0.25,0.50,0.25,-0.25,0.50,0.00,0.50\n" +
                        "mei,0.00,0.25,0.00,0.25,0.00,0.25,-0.50,-0.25,0.00,0.25,0.00,0.25,-0.50,-0.25,-0.50,-0.25,0.00,0.25,-0.50,-0.25,-0.50,-0.50,-0.50,-0.50,-0.50,-0.50,-0.50,-0.50,-0.50,-0.50,-0.50,-0.50,0.75,1.00,0.50,0.75,0.75,0.75,0.75,1.25,1.25,0.75,0.75,1.00,0.50,0.50,0.50\n" +
                        "mercy,0.25,0.75,-0.50,0.00,0.25,0.75,0.25,0.75,-0.25,0.25,-0.25,0.00,0.50,0.75,0.50,0.75,0.00,0.25,0.25,0.00,0.50,0.50,0.50,0.50,0.75,0.75,0.50,0.50,0.50,0.50,0.50,0.50,-0.75,-1.00,-0.75,-1.00,-0.75,-0.75,-1.25,-1.00,-1.00,-0.75,-0.75,-1.00,-0.50,-0.50,-0.50\n" +
                        "moira,0.50,-0.25,0.75,0.25,0.50,-0.25,0.50,0.00,0.50,0.00,0.25,-0.25,-0.25,-0.75,0.00,-0.50,0.25,-0.25,0.25,-0.25,-0.25,-0.75,0.00,-0.50,-0.50,-1.00,-0.25,-0.75,0.00,-0.50,-0.25,-0.75,0.00,0.50,0.25,0.50,0.25,0.50,0.75,0.75,0.75,0.00,0.25,0.25,0.00,0.25,0.00\n" +
                        "orisa,0.25,1.25,-0.25,0.75,0.25,1.25,0.75,1.75,0.25,1.25,0.00,0.50,1.00,1.50,0.50,1.00,1.00,1.50,0.50,1.00,0.75,0.50,0.25,0.00,0.25,0.00,0.75,0.50,0.25,0.00,0.00,-0.25,-0.25,-0.75,-0.25,-0.25,-0.25,0.00,-0.50,-1.00,-1.00,0.25,-0.25,-1.00,0.00,-0.50,0.00\n" +
                        "pharah,-0.25,-0.25,0.00,-0.25,-0.25,-0.25,0.50,0.25,0.25,0.00,0.00,0.00,0.00,0.00,0.25,0.25,0.50,0.25,0.00,-0.50,0.00,0.00,-0.25,-0.25,-0.25,-0.25,0.50,0.50,-0.25,-0.25,0.00,-0.50,-0.25,0.50,-0.25,1.00,-0.50,1.00,0.25,0.50,0.75,0.00,0.00,0.00,-0.25,1.00,0.50\n" +
                        "reaper,-0.25,-0.50,0.50,-0.25,-0.25,-0.50,-0.25,-1.00,0.25,-0.50,0.00,-0.25,-0.75,-1.00,-0.50,-0.75,0.00,-0.25,-0.50,-0.75,-0.75,-1.00,-0.50,-0.75,-0.75,-1.00,-0.75,-1.00,-0.50,-0.75,-0.50,-0.75,0.50,1.25,0.50,1.00,0.75,0.75,1.00,1.50,1.50,0.50,0.75,1.25,0.25,0.75,0.25\n" +
                        "reinhardt,0.50,0.25,0.75,0.75,0.50,0.25,0.50,0.50,0.75,0.75,0.50,0.25,0.50,0.00,1.25,0.75,1.50,1.00,0.50,0.00,0.25,-0.25,0.25,-0.25,-0.25,-0.75,0.25,-0.50,0.25,-0.25,0.00,-0.50,0.00,0.50,-0.25,0.00,0.25,0.50,0.50,0.75,0.75,0.25,0.25,0.00,-0.25,-0.25,-0.25\n" +
                        "roadhog,0.00,0.00,0.00,0.00,0.00,0.00,-0.25,-0.25,0.00,0.00,0.00,0.00,-0.75,-0.75,-0.50,-0.50,-0.25,-0.25,-0.25,-0.25,-0.75,-0.75,-0.50,-0.50,-1.00,-1.00,-0.50,-0.50,-0.50,-0.50,-0.50,-0.50,0.75,1.00,0.75,1.25,0.75,1.25,0.75,1.25,1.25,1.25,0.75,1.25,0.75,0.75,1.00\n" +
                        "sigma,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,-0.25,-0.75,-0.25,-0.50,-0.25,-0.50,-0.50,-1.00,-1.00,-0.25,-0.25,-1.00,0.00,-0.50,0.00\n" +
                        "soldier76,0.00,0.00,-0.25,-0.25,0.00,0.00,0.25,0.25,0.00,0.00,0.00,0.00,0.25,0.25,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,-0.25,-0.25,0.00,0.00,0.00,0.00,-0.25,-0.25,-0.25,-0.25,0.25,-0.50,0.00,-0.25,0.00,0.00,-0.25,-0.75,-0.75,0.25,0.00,-0.75,0.25,-0.25,0.25\n" +
                        "sombra,0.50,-0.50,0.25,-0.50,0.50,-0.50,0.50,-0.50,0.75,-0.50,-0.25,-0.75,-0.25,-0.75,-0.25,-0.75,-0.25,-0.75,-0.25,-0.75,-0.50,-1.00,-0.50,-0.75,-0.50,-1.00,-0.25,-0.50,-0.50,-0.75,-0.50,-1.00,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75\n" +
                        "symmetra,0.25,0.25,0.00,0.00,0.25,0.25,0.50,0.50,0.50,0.50,-0.25,0.00,0.00,0.00,0.00,0.00,0.00,0.00,-0.25,0.00,-0.25,0.00,-0.25,-0.25,-0.50,-0.50,-0.25,-0.25,-0.25,-0.25,-0.50,-0.50,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75,-0.75\n" +
                        "torbjorn,-0.50,0.50,-0.50,0.50,-0.50,0.50,-0.75,0.25,-0.50,0.50,-0.50,-0.25,-0.75,-0.50,-0.75,-0.50,-0.75,-0.50,-0.75,-0.50,-0.75,-1.00,-0.75,-1.00,-0.75,-1.00,-0.75,-1.00,-0.75,-1.00,-0.75,-1.00,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25,-0.25\n" +
                        "tracer,0.50,-0.75,0.50,-0.50,0.50,-0.75,0.50,-0.75,1.00,-0.50,0.50,0.00,-0.25,-0.75,0.00,-0.50,0.50,0.00,0.25,-0.25,0.25,-0.25,0.25,0.00,0.25,-0.25,0.50,0.25,0.25,0.00,0.25,-0.25,0.75,0.75,0.50,0.50,0.75,0.75,0.75,0.75,0.75,0.75,0.75,0.50,0.50,0.50,0.50\n" +
                        "widowmaker,0.50,0.50,0.00,-0.75,0.50,0.50,0.75,0.50,0.00,-0.25,-0.25,-0.50,0.50,0.25,0.00,-0.25,0.00,-0.25,-0.25,-0.25,-0.25,-0.50,-0.25,-0.50,0.25,0.00,0.00,-0.25,-0.50,-0.75,0.00,-0.25,-1.00,-1.25,-1.25,-0.75,-0.25,-1.00,-1.50,-1.75,-1.50,-0.50,-1.25,-1.50,-1.00,-1.25,-1.25\n" +
                        "winston,0.50,0.25,0.00,-0.25,0.50,0.25,0.25,-0.25,0.25,-0.25,0.25,-0.25,0.25,-0.25,0.50,0.00,0.00,-0.50,0.25,0.00,0.75,0.75,1.00,1.00,0.75,0.75,1.00,1.00,1.00,1.00,0.75,0.75,0.75,0.50,0.50,1.00,1.00,0.75,0.50,0.00,0.25,0.75,1.00,1.00,0.75,1.00,0.75\n" +
                        "wreckingball,0.00,-0.75,0.25,-0.50,0.00,-0.75,0.25,-0.50,0.00,-0.75,0.25,-0.50,0.25,-0.50,0.50,-0.25,0.50,-0.25,0.25,0.00,0.25,0.25,0.25,0.25,0.25,0.25,0.25,0.25,0.25,0.25,0.25,0.25,-0.25,0.00,0.00,0.50,-0.25,0.00,0.00,0.00,0.50,-0.25,-0.25,0.00,-0.25,-0.25,-0.25\n" +
                        "zarya,0.00,0.00,0.00,0.00,0.00,0.00,-0.25,-0.25,0.00,0.00,0.00,0.00,-0.75,-0.75,-0.50,-0.50,-0.25,-0.25,-0.25,-0.25,-0.75,-0.75,-0.50,-0.50,-1.00,-1.00,-0.75,-0.75,-0.50,-0.50,-0.50,-0.50,0.75,1.00,0.75,1.00,0.75,0.75,0.75,1.00,1.00,0.75,0.75,1.25,0.75,0.75,0.75\n" +
                        "zenyatta,0.25,-0.25,0.25,-0.25,0.25,-0.25,0.25,-0.25,0.25,-0.25,0.25,-0.25,0.50,0.00,0.25,-0.25,0.25,-0.25,0.25,-0.25,0.50,0.00,0.25,-0.25,0.50,0.00,0.50,0.00,0.25,-0.25,0.50,0.00,-0.75,-0.75,-0.75,-0.50,-0.75,-0.75,-0.75,-0.50,-0.50,-0.75,-0.75,-0.50,-0.75,-0.75,-0.75";

        //Every data set is required
        if (gameModeCSVData.isEmpty() || heroCSVData.isEmpty() || heroCounterCSVData.isEmpty()
                || heroSynergyCSVData.isEmpty() || mapCSVData.isEmpty()) return OperationResult.FAILURE;

        // The five tables are passed by position and all share the type String, so swapping two
        // arguments would still compile but would hand a table to the wrong parser. The order here
        // must match the buildJson parameters: game modes, heroes, counters, synergies, maps.
        // Despite its name, the variable holds the OverpickData object that the builder returns.
        OverpickData json = OverpickDataBuilder.buildJson(
                gameModeCSVData,
                heroCSVData,
                heroCounterCSVData,
                heroSynergyCSVData,
                mapCSVData
        );

        //Build data classes from the CSV data
        List<Hero> heroList = json.getHeroes();
        // Both lists come from the same OverpickData, so heroes and game modes stored in one run
        // are always built from the same set of tables.
        List<GameMode> gameModeList = json.getGamemodes();

        //Normalize the hero stats to 0-1
        HeroStatNormalizer.normalizeHeroStats(heroList, 0f, 1f);

        //Store objects in the repository
        for (Hero hero : heroList) repository.insertHero(hero);
        // Heroes are inserted before game modes, one call per item, and both loops run on this
        // worker thread. Neither loop reads a result from insertHero or insertGameMode, so the
        // outcome below depends only on reaching this point. The stored heroes are the objects in
        // heroList after the normalizer call above, since nothing replaces the list or its items
        // in between.
        for (GameMode gameMode : gameModeList) repository.insertGameMode(gameMode);
        // SUCCESS is the only value returned once data has been inserted. The two FAILURE returns
        // above both happen before anything is built or inserted.
        return OperationResult.SUCCESS;
    }

    /**Notifies the listener of the operation result*/
    public void notifyResult(OperationResult result){
        // Shared by onPostExecute and by any outside caller, since it is public. The switch maps
        // each OperationResult constant to one callback. A null result would throw
        // NullPointerException at the switch on the enum, but doInBackground never returns null.
        switch(result){
            // Reached after a full run in which both stores were cleared and every built hero and
            // game mode was inserted.
            case SUCCESS:{
                listener.onDataLoaded();
                // Without this break, control would fall through into the FAILURE case and also
                // call onUpdateFailed after onDataLoaded.
                break;
            }
            // Reached when either delete call refuses or when one of the literals is empty. In
            // both cases nothing has been inserted, though a delete that did succeed has already
            // cleared its store.
            case FAILURE:{
                listener.onUpdateFailed();
                // This break keeps a FAILURE result from falling through into the SKIPPED case and
                // also firing onLoadComplete.
                break;
            }
            // doInBackground never returns SKIPPED, so onLoadComplete is reached only through a
            // direct call to this public method.
            case SKIPPED:{
                // onLoadComplete is separate from onDataLoaded, so a listener can tell a skipped
                // load apart from one that stored data.
                listener.onLoadComplete();
                break;
            }
        }
    }

    /**
     * AsyncTask calls this on the main thread with the value doInBackground returned, which is why
     * listener callbacks are safe for work tied to the main thread. If the task is cancelled,
     * AsyncTask calls onCancelled instead of this method, so the listener gets no callback.
     */
    @Override
    public void onPostExecute(OperationResult result) {
        // Passing the result on, rather than switching here, keeps a single mapping from result to
        // callback, whether the result comes from this task or from a direct call to notifyResult.
        notifyResult(result);
    }
}
