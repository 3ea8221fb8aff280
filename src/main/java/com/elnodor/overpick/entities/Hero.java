/*
 * Holds one hero: name and portrait from GameplayElement, a role and a phonetic name, three maps
 * from string keys to Float values, seven meta numbers, and active and featured flags. JSON fields
 * go through LoganSquare and Hero's mapper; active and featured are not JSON fields and live only
 * in memory and in Parcels. Parcel reading and writing follow one fixed field order that must stay
 * in step. Heroes compare equal by name alone.
 */
package com.elnodor.overpick.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@JsonObject
public class Hero extends GameplayElement implements Parcelable {

    public static final Creator<Hero> CREATOR = new Creator<Hero>() {
        public Hero createFromParcel(Parcel source) {
            return new Hero(source);
        }

        public Hero[] newArray(int size) {
            return new Hero[size];
        }
    };
    @JsonField(name = "phonetic")
    private String phonetic;
    @JsonField(name = "role")
    private String role;
    /**
     * Set to an empty map by the name and no-argument constructors, but parsing a non-object
     * versus value or calling setVersus can make it null.
     */
    @JsonField(name = "versus")
    Map<String, Float> versus;
    @JsonField(name = "with")
    Map<String, Float> with;
    @JsonField(name = "gamemodes")
    Map<String, Float> gamemodes;
    @JsonField(name = "meta_bronze")
    private Float metaBronze;
    @JsonField(name = "meta_silver")
    private Float metaSilver;
    @JsonField(name = "meta_gold")
    private Float metaGold;
    @JsonField(name = "meta_platinum")
    private Float metaPlatinum;
    @JsonField(name = "meta_diamond")
    private Float metaDiamond;
    @JsonField(name = "meta_master")
    private Float metaMaster;
    @JsonField(name = "meta_top")
    private Float metaTop;
    /**
     * Not a JSON field. It starts true in the name and no-argument constructors and travels in the
     * Parcel; a JSON round trip resets it to true because parse starts from Hero().
     */
    private boolean active;
    /**
     * Also outside JSON, so parsing always leaves it at its starting value of false.
     */
    private boolean featured;

    /**
     * Used by the JSON mapper; portrait and role stay null unless the JSON sets them.
     */
    public Hero() {
        this.name = "";
        this.versus = new HashMap<>();
        this.with = new HashMap<>();
        this.gamemodes = new HashMap<>();
        this.active = true;
        this.featured = false;
    }

    /**
     * Copies field by field but shares the three maps with the source, so putting into the copy's
     * versus map also changes the original's.
     */
    public Hero(Hero hero) {
        this.portrait = hero.getPortrait();
        this.name = hero.getName();
        this.role = hero.getRole();
        this.versus = hero.getVersus();
        this.with = hero.getWith();
        this.gamemodes = hero.getGamemodes();
        this.metaBronze = hero.getMetaBronze();
        this.metaSilver = hero.getMetaSilver();
        this.metaGold = hero.getMetaGold();
        this.metaPlatinum = hero.getMetaPlatinum();
        this.metaDiamond = hero.getMetaDiamond();
        this.metaMaster = hero.getMetaMaster();
        this.metaTop = hero.getMetaTop();
        this.phonetic = hero.getPhonetic();
        this.active = hero.isActive();
        this.featured = hero.isFeatured();
    }

    /**
     * Derives the portrait from the name: new Hero("foo") gets "ic_foo_stylized". Role starts
     * empty rather than null.
     */
    public Hero(String name) {
        this.name = name;
        this.role = "";
        this.portrait = "ic_" + name + "_stylized";
        this.versus = new HashMap<>();
        this.with = new HashMap<>();
        this.gamemodes = new HashMap<>();
        this.active = true;
        this.featured = false;
    }

    /**
     * Reads must follow the exact order of writeToParcel. The seven meta values travel as values,
     * so a missing one stays null, and the booleans as 1 or 0.
     */
    protected Hero(Parcel in) {
        this.name = in.readString();
        this.portrait = in.readString();
        this.role = in.readString();
        this.metaBronze = (Float) in.readValue(Float.class.getClassLoader());
        this.metaSilver = (Float) in.readValue(Float.class.getClassLoader());
        this.metaGold = (Float) in.readValue(Float.class.getClassLoader());
        this.metaPlatinum = (Float) in.readValue(Float.class.getClassLoader());
        this.metaDiamond = (Float) in.readValue(Float.class.getClassLoader());
        this.metaMaster = (Float) in.readValue(Float.class.getClassLoader());
        this.metaTop = (Float) in.readValue(Float.class.getClassLoader());
        this.phonetic = in.readString();
        // Maps are read in the order writeToParcel writes them
        this.gamemodes = new HashMap<>();
        // readMap fills the map it is given, so each map must be created first. Float's class
        // loader lets it rebuild the values.
        in.readMap(this.gamemodes, Float.class.getClassLoader());
        this.versus = new HashMap<>();
        in.readMap(this.versus, Float.class.getClassLoader());
        this.with = new HashMap<>();
        in.readMap(this.with, Float.class.getClassLoader());
        this.active = in.readInt() == 1;
        this.featured = in.readInt() == 1;
    }

    public Float getMetaBronze() {
        return metaBronze;
    }

    public void setMetaBronze(Float metaBronze) {
        this.metaBronze = metaBronze;
    }

    public Float getMetaSilver() {
        return metaSilver;
    }

    public void setMetaSilver(Float metaSilver) {
        this.metaSilver = metaSilver;
    }

    public Float getMetaGold() {
        return metaGold;
    }

    public void setMetaGold(Float metaGold) {
        this.metaGold = metaGold;
    }

    public Float getMetaPlatinum() {
        return metaPlatinum;
    }

    public void setMetaPlatinum(Float metaPlatinum) {
        this.metaPlatinum = metaPlatinum;
    }

    public Float getMetaDiamond() {
        return metaDiamond;
    }

    public void setMetaDiamond(Float metaDiamond) {
        this.metaDiamond = metaDiamond;
    }

    public Float getMetaMaster() {
        return metaMaster;
    }

    public void setMetaMaster(Float metaMaster) {
        this.metaMaster = metaMaster;
    }

    public Float getMetaTop() {
        return metaTop;
    }

    public void setMetaTop(Float metaTop) {
        this.metaTop = metaTop;
    }

    public String getName() {
        return name;
    }

    void setRole(String role) {
        this.role = role;
    }

    void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public String getRole() {
        return role;
    }

    public String getPhonetic() {
        return phonetic;
    }

    @Override
    public String toString() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public Map<String, Float> getVersus() {
        return versus;
    }

    void setVersus(Map<String, Float> versus) {
        this.versus = versus;
    }

    public Map<String, Float> getWith() {
        return with;
    }

    void setWith(Map<String, Float> with) {
        this.with = with;
    }

    public Map<String, Float> getGamemodes() {
        return gamemodes;
    }

    public void setGamemodes(Map<String, Float> gamemodes) {
        this.gamemodes = gamemodes;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares names only, like GameMode; role, maps and flags play no part. this.name must be
        // non-null.
        if (obj instanceof Hero) {
            Hero hero = (Hero) obj;
            return this.name.equals(hero.getName());
        } else
            return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are read back purely by position, so any change here must be mirrored in
        // Hero(Parcel).
        dest.writeString(this.name);
        dest.writeString(this.portrait);
        dest.writeString(this.role);
        // writeValue tags each Float with its type, which lets a null be sent where writeFloat
        // could not.
        dest.writeValue(this.metaBronze);
        dest.writeValue(this.metaSilver);
        dest.writeValue(this.metaGold);
        dest.writeValue(this.metaPlatinum);
        dest.writeValue(this.metaDiamond);
        dest.writeValue(this.metaMaster);
        dest.writeValue(this.metaTop);
        dest.writeString(this.phonetic);
        // writeMap accepts a null map; Hero(Parcel) then reads no entries into its fresh map, so a
        // null map comes back empty.
        dest.writeMap(this.gamemodes);
        dest.writeMap(this.versus);
        dest.writeMap(this.with);
        dest.writeInt(this.active ? 1 : 0);
        dest.writeInt(this.featured ? 1 : 0);
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * Returns JSON text from LoganSquare, or null after printing the stack trace if serialization
     * throws IOException. active and featured are not included.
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
