/*
 * Converts Hero objects to and from JSON using Jackson's streaming parser and generator. parse
 * reads one object key by key and hands each value to parseField. parseField fills the three
 * string-to-number maps, the seven meta numbers, phonetic and role, and passes any other key to
 * the GameplayElement mapper for name and portrait. serialize writes every non-null Hero field,
 * then lets the parent mapper append name and portrait inside the same object. Map values and meta
 * numbers are kept as Float, so JSON null survives as null in both directions.
 */
package com.elnodor.overpick.entities;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class Hero$$JsonObjectMapper extends JsonMapper<Hero> {
    /**
     * Shared parent mapper for name and portrait, resolved once when this class loads.
     */
    private static final JsonMapper<GameplayElement> parentObjectMapper = LoganSquare.mapperFor(GameplayElement.class);

    @Override
    public Hero parse(JsonParser jp) throws IOException {
        // Starts from the no-argument constructor, so keys missing from the JSON keep its
        // defaults: empty maps, active true, featured false and name "".
        Hero instance = new Hero();
        // Advances a fresh parser onto its first token. When called for array elements the parser
        // already sits on START_OBJECT and does not move.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // A JSON null or any other non-object value yields null instead of a Hero.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(instance, fieldName, jp);
            // Skips any array or object value left unread, such as one under a key that neither
            // this mapper nor the parent knows.
            jp.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Hero instance, String fieldName, JsonParser jp) throws IOException {
        if ("gamemodes".equals(fieldName)) {
            // A JSON object becomes a new HashMap; any other value, including null, sets gamemodes
            // to null and replaces the constructor's empty map. Example: {"a": 0.5, "b": null}
            // gives a=0.5f and b=null.
            if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                Map<String, Float> map = new HashMap<String, Float>();

                while (jp.nextToken() != JsonToken.END_OBJECT) {
                    // Inside the loop the parser sits on a FIELD_NAME whose text is the key; the
                    // next token is its value.
                    String key = jp.getText();
                    jp.nextToken();
                    if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
                        map.put(key, null);
                    } else {
                        // A repeated key keeps its last value because HashMap.put overwrites.
                        // getFloatValue needs a numeric token, so a string here makes Jackson
                        // throw rather than convert it.
                        map.put(key, jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
                    }
                }

                instance.setGamemodes(map);
            } else {
                instance.setGamemodes(null);
            }
        } else if ("meta_bronze".equals(fieldName)) {
            // Each meta key stores null for JSON null and the float value otherwise. A present
            // null and a missing key therefore both leave the field null.
            instance.setMetaBronze(jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
        } else if ("meta_diamond".equals(fieldName)) {
            instance.setMetaDiamond(jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
        } else if ("meta_gold".equals(fieldName)) {
            instance.setMetaGold(jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
        } else if ("meta_master".equals(fieldName)) {
            instance.setMetaMaster(jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
        } else if ("meta_platinum".equals(fieldName)) {
            instance.setMetaPlatinum(jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
        } else if ("meta_silver".equals(fieldName)) {
            instance.setMetaSilver(jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
        } else if ("meta_top".equals(fieldName)) {
            instance.setMetaTop(jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
        } else if ("phonetic".equals(fieldName)) {
            // Read as text, so a number arrives as its string form and JSON null as null.
            instance.setPhonetic(jp.getValueAsString(null));
        } else if ("role".equals(fieldName)) {
            instance.setRole(jp.getValueAsString(null));
        } else if ("versus".equals(fieldName)) {
            // Same object-to-map handling as gamemodes; a non-object value sets versus to null.
            if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                Map<String, Float> map = new HashMap<String, Float>();

                while (jp.nextToken() != JsonToken.END_OBJECT) {
                    String key = jp.getText();
                    jp.nextToken();
                    if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
                        map.put(key, null);
                    } else {
                        map.put(key, jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
                    }
                }

                instance.setVersus(map);
            } else {
                instance.setVersus(null);
            }
        } else if ("with".equals(fieldName)) {
            // Same object-to-map handling again, for the with map.
            if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                Map<String, Float> map = new HashMap<String, Float>();

                while (jp.nextToken() != JsonToken.END_OBJECT) {
                    String key = jp.getText();
                    jp.nextToken();
                    if (jp.getCurrentToken() == JsonToken.VALUE_NULL) {
                        map.put(key, null);
                    } else {
                        map.put(key, jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getFloatValue());
                    }
                }

                instance.setWith(map);
            } else {
                instance.setWith(null);
            }
        } else {
            // name, portrait and unknown keys go to the parent mapper, which ignores the unknown
            // ones.
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(Hero object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        Map<String, Float> gamemodes = object.getGamemodes();
        // A null map is left out entirely rather than written as null. A null entry value is
        // written as JSON null, so it parses back as null.
        if (gamemodes != null) {
            jgen.writeFieldName("gamemodes");

            jgen.writeStartObject();
            for (Map.Entry<String, Float> entry : gamemodes.entrySet()) {
                jgen.writeFieldName(entry.getKey().toString());

                if (entry.getValue() != null) {
                    jgen.writeNumber(entry.getValue().floatValue());
                } else {
                    jgen.writeNull();
                }
            }
            jgen.writeEndObject();
        }

        // Meta fields are written only when non-null, so a missing value is omitted rather than
        // written as JSON null; parse treats both cases the same way.
        if (object.getMetaBronze() != null) {
            jgen.writeNumberField("meta_bronze", object.getMetaBronze().floatValue());
        }

        if (object.getMetaDiamond() != null) {
            jgen.writeNumberField("meta_diamond", object.getMetaDiamond().floatValue());
        }

        if (object.getMetaGold() != null) {
            jgen.writeNumberField("meta_gold", object.getMetaGold().floatValue());
        }

        if (object.getMetaMaster() != null) {
            jgen.writeNumberField("meta_master", object.getMetaMaster().floatValue());
        }

        if (object.getMetaPlatinum() != null) {
            jgen.writeNumberField("meta_platinum", object.getMetaPlatinum().floatValue());
        }

        if (object.getMetaSilver() != null) {
            jgen.writeNumberField("meta_silver", object.getMetaSilver().floatValue());
        }

        if (object.getMetaTop() != null) {
            jgen.writeNumberField("meta_top", object.getMetaTop().floatValue());
        }

        if (object.getPhonetic() != null) {
            jgen.writeStringField("phonetic", object.getPhonetic());
        }

        if (object.getRole() != null) {
            jgen.writeStringField("role", object.getRole());
        }

        Map<String, Float> versus = object.getVersus();
        if (versus != null) {
            jgen.writeFieldName("versus");

            jgen.writeStartObject();
            for (Map.Entry<String, Float> entry : versus.entrySet()) {
                jgen.writeFieldName(entry.getKey().toString());

                if (entry.getValue() != null) {
                    jgen.writeNumber(entry.getValue().floatValue());
                } else {
                    jgen.writeNull();
                }
            }
            jgen.writeEndObject();
        }

        Map<String, Float> with = object.getWith();
        if (with != null) {
            jgen.writeFieldName("with");

            jgen.writeStartObject();
            for (Map.Entry<String, Float> entry : with.entrySet()) {
                jgen.writeFieldName(entry.getKey().toString());

                if (entry.getValue() != null) {
                    jgen.writeNumber(entry.getValue().floatValue());
                } else {
                    jgen.writeNull();
                }
            }
            jgen.writeEndObject();
        }

        // false keeps name and portrait inside the object opened above. When this method is called
        // with writeStartAndEnd false, the caller must open and close the object itself.
        parentObjectMapper.serialize(object, jgen, false);

        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
