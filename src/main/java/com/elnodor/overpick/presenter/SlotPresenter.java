package com.elnodor.overpick.presenter;

import com.elnodor.overpick.contract.PlayerContract;
import com.elnodor.overpick.contract.RepositoryContract;
import com.elnodor.overpick.enums.Section;
import com.elnodor.overpick.tasks.HeroDataLoader;
import com.elnodor.overpick.tasks.LoadFlagTask;

public class SlotPresenter extends BasePresenter implements PlayerContract.BooleanCallback {
    private final PlayerContract.PlayerView view;
    /**
     * Starts at DECOY, so selecting DECOY first does nothing until another section has been
     * chosen.
     */
    private Section selectedSection = Section.DECOY;

    public SlotPresenter(RepositoryContract repository, PlayerContract.PlayerView view) {
        super(repository);
        this.view = view;
    }

    @Override
    public void onLoadComplete() {
        view.onLoadComplete();
    }

    @Override
    public void selectSection(int position) {
        // position indexes Section.values(), so it must lie between 0 and the section count minus
        // 1, or the array lookup throws.
        Section section = Section.values()[position];
        // Re-selecting the current section does not redraw it.
        if (selectedSection != section) {
            selectedSection = section;
            view.showSection(section);
        }
    }

    @Override
    public void setKeepScreenOn(boolean enabled) {
        view.setKeepScreenOn(enabled);
    }

    @Override
    public void onDataLoaded() {
        view.onDataLoaded();
    }

    @Override
    public void onUpdateFailed() {
        view.onUpdateFailed();
    }

    @Override
    public void loadKeepScreenAwake() {
        // loadKeepScreenAwake and loadHeroData run tasks with this presenter as callback; the
        // loading callbacks go straight to the view.
        new LoadFlagTask(repository, this).start();
    }

    @Override
    public void loadHeroData() {
        new HeroDataLoader(repository, this).start();
    }
}
