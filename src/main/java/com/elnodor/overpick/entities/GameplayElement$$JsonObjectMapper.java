/*
 * Handles the name and portrait keys shared by GameMode and Hero. The GameMode and Hero mappers
 * call its parseField and serialize for those keys.
 */
package com.elnodor.overpick.entities;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class GameplayElement$$JsonObjectMapper extends JsonMapper<GameplayElement> {

    @Override
    public GameplayElement parse(JsonParser jp) {
        return null;
    }

    @Override
    public void parseField(GameplayElement instance, String fieldName, JsonParser jp) throws IOException {
        // Any other key is ignored, leaving the parser on that value for the calling parse loop to
        // skip.
        if ("name".equals(fieldName)) {
            instance.name = jp.getValueAsString(null);
        } else if ("portrait".equals(fieldName)) {
            instance.portrait = jp.getValueAsString(null);
        }
    }

    @Override
    public void serialize(GameplayElement object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        if (object.name != null) {
            jgen.writeStringField("name", object.name);
        }

        if (object.portrait != null) {
            jgen.writeStringField("portrait", object.portrait);
        }

        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
