/*
 * Converts GameMode objects to and from JSON using Jackson's streaming parser and generator. parse
 * walks one JSON object key by key and hands each value to parseField. parseField fills the four
 * GameMode fields itself and passes any other key to the GameplayElement mapper, which handles
 * name and portrait. serialize first writes the non-null GameMode fields, then asks the same
 * parent mapper to append its fields inside the same object.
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

public final class GameMode$$JsonObjectMapper extends JsonMapper<GameMode> {
    /**
     * Looked up once through LoganSquare and used by both parsing and serializing, so the
     * inherited fields are handled in one place.
     */
    private static final JsonMapper<GameplayElement> parentObjectMapper = LoganSquare.mapperFor(GameplayElement.class);

    @Override
    public GameMode parse(JsonParser jp) throws IOException {
        // Starts from GameMode(), so any key missing from the JSON leaves name as "" and enabled
        // as false.
        GameMode instance = new GameMode();
        // A fresh parser has no current token yet, so this advances once. A parser already sitting
        // on an object, as when called for each array element, is not moved.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Any non-object value, including JSON null, is skipped whole and yields null rather than
        // an empty GameMode.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(instance, fieldName, jp);
            // After parseField the parser sits on the value's last token. skipChildren passes over
            // an array or object nobody consumed, such as a nested value under an unknown key, and
            // does nothing for scalars.
            jp.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GameMode instance, String fieldName, JsonParser jp) throws IOException {
        if ("phases".equals(fieldName)) {
            // A non-array value, including null, sets phases to null. Inside an array each element
            // is read as text with a null default, so a JSON null element becomes a null entry.
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                List<String> list = new ArrayList<String>();
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    list.add(jp.getValueAsString(null));
                }

                instance.setPhases(list.toArray(new String[list.size()]));
            } else {
                instance.setPhases(null);
            }
        } else if ("phases_phonetics".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                List<String> list = new ArrayList<String>();
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    list.add(jp.getValueAsString(null));
                }

                instance.setPhasesPhonetics(list.toArray(new String[list.size()]));
            } else {
                instance.setPhasesPhonetics(null);
            }
        } else if ("phonetic".equals(fieldName)) {
            instance.setPhonetic(jp.getValueAsString(null));
        } else if ("type".equals(fieldName)) {
            instance.setType(jp.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(GameMode object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        String[] phases = object.getPhases();
        // Null elements are dropped on write, so an array like ["a", null, "b"] comes back from a
        // later parse as two entries.
        if (phases != null) {
            jgen.writeFieldName("phases");
            jgen.writeStartArray();
            for (String element : phases) {
                if (element != null) {
                    jgen.writeString(element);
                }
            }

            jgen.writeEndArray();
        }

        String[] phasesPhonetics = object.getPhasesPhonetics();
        if (phasesPhonetics != null) {
            jgen.writeFieldName("phases_phonetics");
            jgen.writeStartArray();
            for (String element : phasesPhonetics) {
                if (element != null) {
                    jgen.writeString(element);
                }
            }

            jgen.writeEndArray();
        }

        if (object.getPhonetic() != null) {
            jgen.writeStringField("phonetic", object.getPhonetic());
        }

        if (object.getType() != null) {
            jgen.writeStringField("type", object.getType());
        }
        // Passing false makes the parent write name and portrait into the object already opened
        // here instead of starting a new one.
        parentObjectMapper.serialize(object, jgen, false);

        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
