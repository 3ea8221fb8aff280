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
    private Section selectedSlot = Section.DECOY;

    public SlotPresenter(RepositoryContract repository, PlayerContract.PlayerView view) {
        super(repository);
        this.view = view;
    }

    @Override
    public void clear() {
        view.onLoadComplete();
    }

    @Override
    public void selectSlot(int slot) {
        // slot indexes Section.values(), so it must lie between 0 and the section count minus 1,
        // or the array lookup throws.
        Section section = Section.values()[slot];
        // Re-selecting the current section does not redraw it.
        if (selectedSlot != section) {
            selectedSlot = section;
            view.showSection(section);
        }
    }

    @Override
    public void setLocked(boolean state) {
        view.setKeepScreenOn(state);
    }

    @Override
    public void openFirst() {
        view.onDataLoaded();
    }

    @Override
    public void openSecond() {
        view.onUpdateFailed();
    }

    @Override
    public void openThird() {
        // The third and fourth actions run tasks with this presenter as callback; the first two go
        // straight to the view.
        new LoadFlagTask(repository, this).start();
    }

    @Override
    public void openFourth() {
        new HeroDataLoader(repository, this).start();
    }
}
