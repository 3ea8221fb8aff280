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
     * Mappers are looked up once, when the class loads, and reused for every element.
     */
    private static final JsonMapper<GameMode> COM_ELNODOR_OVERPICK_ENTITIES_GAMEMODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(GameMode.class);
    private static final JsonMapper<Hero> COM_ELNODOR_OVERPICK_ENTITIES_HERO__JSONOBJECTMAPPER = LoganSquare.mapperFor(Hero.class);

    @Override
    public OverpickData parse(JsonParser jp) throws IOException {
        OverpickData instance = new OverpickData();
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Any value that is not an object, such as JSON null, yields null.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(instance, fieldName, jp);
            jp.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(OverpickData instance, String fieldName, JsonParser jp) throws IOException {
        // Unknown top-level names are ignored; there is no parent mapper here.
        if ("gamemodes".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<GameMode> collection1 = new ArrayList<GameMode>();
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    // Each element mapper leaves the parser on that element's last token, so
                    // nextToken moves to the next element. A JSON null element becomes a null
                    // entry.
                    GameMode item = COM_ELNODOR_OVERPICK_ENTITIES_GAMEMODE__JSONOBJECTMAPPER.parse(jp);
                    collection1.add(item);
                }
                instance.setGamemodes(collection1);
            } else {
                // A non-array value, including null, sets the list to null.
                instance.setGamemodes((List<GameMode>)null);
            }
        } else if ("heroes".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Hero> collection1 = new ArrayList<Hero>();
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    Hero item = COM_ELNODOR_OVERPICK_ENTITIES_HERO__JSONOBJECTMAPPER.parse(jp);
                    collection1.add(item);
                }
                instance.setHeroes(collection1);
            } else {
                instance.setHeroes((List<Hero>)null);
            }
        }
    }

    @Override
    public void serialize(OverpickData object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        List<GameMode> gAMEMODES = object.getGamemodes();
        if (gAMEMODES != null) {
            jgen.writeFieldName("gamemodes");
            jgen.writeStartArray();
            for (GameMode gAMEMODESValue : gAMEMODES) {
                // Null entries are skipped, so nulls read from JSON do not survive a round trip.
                if (gAMEMODESValue != null) {
                    COM_ELNODOR_OVERPICK_ENTITIES_GAMEMODE__JSONOBJECTMAPPER.serialize(gAMEMODESValue, jgen, true);
                }
            }
            jgen.writeEndArray();
        }

        List<Hero> hEROES = object.getHeroes();
        if (hEROES != null) {
            jgen.writeFieldName("heroes");
            jgen.writeStartArray();
            for (Hero hEROESValue : hEROES) {
                if (hEROESValue != null) {
                    COM_ELNODOR_OVERPICK_ENTITIES_HERO__JSONOBJECTMAPPER.serialize(hEROESValue, jgen, true);
                }
            }
            jgen.writeEndArray();
        }

        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
