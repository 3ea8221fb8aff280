/*
 * Hooks that a Jackson JsonGenerator calls around each structural token: they write braces,
 * brackets, commas and colons raw and add line breaks through an Indenter. Start hooks raise
 * _nesting and end hooks lower it before indenting, so a closing brace lines up with the line that
 * opened it. With the defaults, {"a":1} comes out as '{', then "\n  " from beforeObjectEntries,
 * then "a":1, then "\n" and '}'. _nesting is transient, so a deserialized printer starts at level
 * 0.
 */
package com.a.a.a.buffer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.PrettyPrinter;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.io.SerializedString;

import java.io.IOException;
import java.io.Serializable;

/**
 * 用于JSON输出的漂亮打印机，按嵌套深度缩进对象和数组.
 */
public class DefaultPrettyPrinter implements PrettyPrinter, Serializable {
    /*
    /**********************************************************
    /* Constants
    /**********************************************************
     */

    public final static SerializedString DEFAULT_ROOT_VALUE_SEPARATOR = new SerializedString(" ");

    /*
    /**********************************************************
    /* Config, indentation
    /**********************************************************
     */

    /**
     * 根值之间写入的分隔符；为null时不写入.
     */
    protected SerializableString rootSeparator;

    /**
     * 是否在对象属性的`:`两侧写入空格.
     */
    protected boolean spacesInObjectEntries;

    /*
    /**********************************************************
    /* Config, indentation
    /**********************************************************
     */

    /**
     * 数组内容的缩进.
     */
    protected Indenter arrayIndenter;

    /**
     * 对象内容的缩进.
     */
    protected Indenter objectIndenter;

    /*
    /**********************************************************
    /* State
    /**********************************************************
     */

    /**
     * 这个瞬时值包含当前深度，即当前根内容应该缩进多少.
     */

    protected transient int _nesting;

    /**
     * Objects and arrays put each entry on a new line, two spaces deeper per level, and root
     * values are separated by a space.
     */
    public DefaultPrettyPrinter() {
        this.rootSeparator = DEFAULT_ROOT_VALUE_SEPARATOR;
        this.arrayIndenter = this.objectIndenter = new LinefeedIndenter();
    }

    /*
    /**********************************************************
    /* PrettyPrinter 接口
    /**********************************************************
     */

    @Override
    public void writeRootValueSeparator(JsonGenerator jg) throws IOException {
        if (this.rootSeparator != null) {
            jg.writeRaw(this.rootSeparator);
        }
    }

    /**
     * 写入对象开始
     */
    @Override
    public void writeStartObject(JsonGenerator jg) throws IOException {
        jg.writeRaw('{');
        if (!this.objectIndenter.isInline()) {
            // An inline indenter leaves the level unchanged, so its content is not placed one
            // level deeper.
            ++_nesting;
        }
    }

    @Override
    public void writeEndObject(JsonGenerator jg, int nrOfEntries) throws IOException {
        // The level drops before the closing indentation so that '}' sits at the opening line's
        // level.
        if (!this.objectIndenter.isInline()) {
            --_nesting;
        }
        if (nrOfEntries > 0) {
            this.objectIndenter.writeIndentation(jg, this._nesting);
        } else {
            // With no entries a single space replaces the line break.
            jg.writeRaw(' ');
        }
        jg.writeRaw('}');
    }

    @Override
    public void writeEndArray(JsonGenerator jg, int nrOfValues) throws IOException {
        if (!this.arrayIndenter.isInline()) {
            --_nesting;
        }
        if (nrOfValues > 0) {
            this.arrayIndenter.writeIndentation(jg, this._nesting);
        } else {
            jg.writeRaw(' ');
        }
        jg.writeRaw(']');
    }

    @Override
    public void writeObjectEntrySeparator(JsonGenerator jg) throws IOException {
        // Each following entry starts on a new line at the current level.
        jg.writeRaw(',');
        this.objectIndenter.writeIndentation(jg, this._nesting);
    }

    @Override
    public void writeObjectFieldValueSeparator(JsonGenerator jg) throws IOException {
        // spacesInObjectEntries is false unless changed, so by default the separator is a bare
        // ':'.
        if (spacesInObjectEntries) {
            jg.writeRaw(" : ");
        } else {
            jg.writeRaw(':');
        }
    }

    @Override
    public void writeStartArray(JsonGenerator jg) throws IOException {
        // Unlike writeStartObject, the level is raised before the bracket is written; nothing is
        // indented between the two steps, so the output is the same.
        if (!this.arrayIndenter.isInline()) {
            ++_nesting;
        }
        jg.writeRaw('[');
    }

    @Override
    public void writeArrayValueSeparator(JsonGenerator jg) throws IOException {
        jg.writeRaw(',');
        this.arrayIndenter.writeIndentation(jg, this._nesting);
    }

    @Override
    public void beforeArrayValues(JsonGenerator jg) throws IOException {
        // Puts the first array value on its own line, one level deeper than the '['.
        this.arrayIndenter.writeIndentation(jg, this._nesting);
    }

    @Override
    public void beforeObjectEntries(JsonGenerator jg) throws IOException {
        this.objectIndenter.writeIndentation(jg, this._nesting);
    }

    /*
    /**********************************************************
    /* Helper classes
    /**********************************************************
     */

    /**
     * 用于写入缩进的接口.
     */
    public interface Indenter {
        /**
         * level is the printer's current _nesting depth.
         */
        void writeIndentation(JsonGenerator jg, int level) throws IOException;

        /**
         * When true, the start and end hooks leave _nesting unchanged.
         */
        boolean isInline();
    }

    /**
     * The default indenter: a linefeed, then two spaces for each level.
     */
    private static class LinefeedIndenter implements Indenter, Serializable {
        @Override
        public void writeIndentation(JsonGenerator jg, int level) throws IOException {
            // Example: level 2 writes a linefeed followed by four spaces.
            jg.writeRaw('\n');
            for (int i = 0; i < level; i++) {
                jg.writeRaw("  ");
            }
        }

        @Override
        public boolean isInline() {
            // Always false, so every object and array level adds two spaces of indentation.
            return false;
        }
    }
}
