/*
 * Holds one game mode: its name and portrait from GameplayElement, the phase names and their
 * phonetic forms, a phonetic name, a type, an order and an enabled flag. The JSON fields are read
 * and written through LoganSquare and GameMode's mapper, while order and enabled live only in
 * memory and in Parcels. The Parcel read and write sequences must match field for field. Two modes
 * count as equal when their names match.
 */
package com.elnodor.overpick.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@JsonObject
public class GameMode extends GameplayElement implements Parcelable {

    public static final Creator<GameMode> CREATOR = new Creator<GameMode>() {
        public GameMode createFromParcel(Parcel source) {
            return new GameMode(source);
        }

        public GameMode[] newArray(int size) {
            return new GameMode[size];
        }
    };
    @JsonField(name = "phases")
    private String[] phases;
    @JsonField(name = "phonetic")
    private String phonetic;
    @JsonField(name = "phases_phonetics")
    private String[] phasesPhonetics;
    @JsonField(name = "type")
    private String type;
    /**
     * Not a JSON field; it is set through setOrder and carried only in the Parcel.
     */
    private int order;
    private boolean enabled;

    public GameMode() {
        this.name = "";
        this.enabled = false;
    }

    public GameMode(String name) {
        this.name = name;
        this.enabled = false;
    }

    /**
     * Copies references, so the copy shares both phase arrays with the source. order is not copied
     * and stays 0.
     */
    public GameMode(GameMode gameMode) {

        this.name = gameMode.getName();
        this.portrait = gameMode.getPortrait();
        this.phases = gameMode.getPhases();
        this.phonetic = gameMode.getPhonetic();
        this.enabled = gameMode.isEnabled();
        this.type = gameMode.getType();
        this.phasesPhonetics = gameMode.getPhasesPhonetics();
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, portrait, phases, order, enabled,
     * type, phonetic phases, phonetic. enabled arrives as 1 or 0.
     */
    protected GameMode(Parcel in) {
        this.name = in.readString();
        this.portrait = in.readString();
        this.phases = in.createStringArray();
        this.order = in.readInt();
        this.enabled = in.readInt() == 1;
        this.type = in.readString();
        this.phasesPhonetics = in.createStringArray();
        this.phonetic = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getPortrait() {
        return portrait;
    }

    public String[] getPhases() {
        return phases;
    }

    void setPhases(String[] phases) {
        this.phases = phases;
    }

    public String[] getPhasesPhonetics() {
        return phasesPhonetics;
    }

    public void setPhasesPhonetics(String[] phasesPhonetics) {
        this.phasesPhonetics = phasesPhonetics;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return name;
    }

    void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setEnabled(boolean active) {
        this.enabled = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the name is compared, so two modes with the same name but different phases are
        // equal. this.name must not be null.
        if (obj instanceof GameMode) {
            GameMode gameMode = (GameMode) obj;
            return this.name.equals(gameMode.getName());
        } else
            return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.portrait);
        dest.writeStringArray(phases);
        dest.writeInt(this.order);
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeString(this.type);
        dest.writeStringArray(phasesPhonetics);
        dest.writeString(this.phonetic);
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Keeps phases that are non-null, non-empty and not exactly "-". For example, {"A", "", "-",
     * null, "B"} gives [A, B]. phases must be set before this is called.
     */
    public List<String> getPlayablePhases() {
        List<String> playablePhases = new ArrayList<>();
        for (int i = 0; i < phases.length; i++) {
            if (phases[i] != null) {
                if (!phases[i].isEmpty() && !phases[i].equals("-")) {
                    playablePhases.add(phases[i]);
                }
            }
        }

        return playablePhases;
    }

    /**
     * Unlike getPlayablePhases, a "-" entry is kept here; only null and empty entries are dropped,
     * so the two lists can differ in length.
     */
    public List<String> getPlayablePhoneticPhases() {
        List<String> playablePhases = new ArrayList<>();
        for (int i = 0; i < phasesPhonetics.length; i++) {
            if (phasesPhonetics[i] != null) {
                if (!phasesPhonetics[i].isEmpty()) {
                    playablePhases.add(phasesPhonetics[i]);
                }
            }
        }

        return playablePhases;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Returns the JSON text, or null after printing the stack trace when LoganSquare throws
     * IOException. order and enabled are not included.
     */
    public String toJson() {
        String result = null;
        try {
            result = LoganSquare.serialize(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
