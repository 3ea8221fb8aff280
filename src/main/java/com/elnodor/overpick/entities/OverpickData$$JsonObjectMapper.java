/*
 * Converts the top-level OverpickData document, a JSON object holding a heroes array and a
 * gamemodes array, to and from JSON. parse reads key by key, and parseField builds each list by
 * handing every array element to the Hero or GameMode mapper. serialize writes each list back by
 * calling those mappers with writeStartAndEnd true, so each element gets its own braces.
 * OverpickData has no parent mapper, so unknown keys are simply skipped.
 */
package com.elnodor.overpick.entities;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class OverpickData$$JsonObjectMapper extends JsonMapper<OverpickData> {
    /**
     * Element mappers resolved once through LoganSquare and reused for every entry.
     */
    private static final JsonMapper<GameMode> COM_ELNODOR_OVERPICK_ENTITIES_GAMEMODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(GameMode.class);
    private static final JsonMapper<Hero> COM_ELNODOR_OVERPICK_ENTITIES_HERO__JSONOBJECTMAPPER = LoganSquare.mapperFor(Hero.class);

    @Override
    public OverpickData parse(JsonParser jp) throws IOException {
        OverpickData instance = new OverpickData();
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(instance, fieldName, jp);
            // Skips the value of any key other than heroes or gamemodes, which parseField leaves
            // untouched.
            jp.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(OverpickData instance, String fieldName, JsonParser jp) throws IOException {
        if ("gamemodes".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<GameMode> collection1 = new ArrayList<GameMode>();
                // nextToken moves onto each element's START_OBJECT, which the GameMode mapper's
                // parse accepts without advancing. A null or non-object element is added as a null
                // entry.
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_ELNODOR_OVERPICK_ENTITIES_GAMEMODE__JSONOBJECTMAPPER.parse(jp));
                }
                instance.setGamemodes(collection1);
            } else {
                // A non-array value, including null, replaces the constructor's empty list with
                // null.
                instance.setGamemodes(null);
            }
        } else if ("heroes".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Hero> collection1 = new ArrayList<Hero>();
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(COM_ELNODOR_OVERPICK_ENTITIES_HERO__JSONOBJECTMAPPER.parse(jp));
                }
                instance.setHeroes(collection1);
            } else {
                instance.setHeroes(null);
            }
        }
    }

    @Override
    public void serialize(OverpickData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        List<GameMode> gamemodes = object.getGamemodes();
        if (gamemodes != null) {
            jgen.writeFieldName("gamemodes");
            jgen.writeStartArray();
            for (GameMode gameMode : gamemodes) {
                // Null entries, such as those produced by null array elements during parsing, are
                // dropped on write.
                if (gameMode != null) {
                    COM_ELNODOR_OVERPICK_ENTITIES_GAMEMODE__JSONOBJECTMAPPER.serialize(gameMode, jgen, true);
                }
            }
            jgen.writeEndArray();
        }

        List<Hero> heroes = object.getHeroes();
        if (heroes != null) {
            jgen.writeFieldName("heroes");
            jgen.writeStartArray();
            for (Hero hero : heroes) {
                if (hero != null) {
                    COM_ELNODOR_OVERPICK_ENTITIES_HERO__JSONOBJECTMAPPER.serialize(hero, jgen, true);
                }
            }
            jgen.writeEndArray();
        }

        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
