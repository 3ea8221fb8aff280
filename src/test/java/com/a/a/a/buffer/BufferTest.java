/*
 * Tests three classes of this package: a pretty printer driving a JsonGenerator, a text buffer
 * read back in several forms, and a byte builder filled over several writes.
 */
package com.a.a.a.buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Arrays;
import org.junit.Test;

public class BufferTest {

    @Test
    public void prettyPrinterIndentsByDepthAndSeparatesRootValues() throws IOException {
        // The default printer, as a generator takes it.
        DefaultPrettyPrinter printer = new DefaultPrettyPrinter();
        StringWriter out = new StringWriter();
        JsonGenerator gen = new JsonFactory().createGenerator(out);
        // Once installed on the generator, the printer decides every space and newline in the
        // output.
        gen.setPrettyPrinter(printer);
        gen.writeStartObject();
        gen.writeArrayFieldStart("a");
        gen.writeNumber(1);
        gen.writeNumber(2);
        gen.writeEndArray();
        gen.writeEndObject();
        gen.writeNumber(3);
        gen.close();

        // Each depth indents by two spaces and array values sit on their own lines. There is no
        // space after the colon, and the second root value follows the first after one space.
        assertEquals("{\n  \"a\":[\n    1,\n    2\n  ]\n} 3", out.toString());
    }

    @Test
    public void textBufferJoinsSegments() {
        char[] zeros = new char[2500];
        Arrays.fill(zeros, '0');
        String expected = new String(zeros) + "12.5";
        TextBuffer buffer = new TextBuffer(null);
        buffer.append(zeros, 0, zeros.length);
        buffer.append("12.5".toCharArray(), 0, 4);

        // The 2500 leading zeros leave both value and scale unchanged. The text parses to unscaled
        // 125 with scale 1, which BigDecimal.equals requires.
        assertEquals(new BigDecimal("12.5"), buffer.contentsAsDecimal());
        assertEquals(expected, buffer.contentsAsString());
        assertArrayEquals(expected.toCharArray(), buffer.contentsAsArray());
        assertEquals(12.5, buffer.contentsAsDouble(), 0.0);

        // A string set over the kept current segment is what the buffer holds.
        buffer.resetWithString("7.25");
        assertEquals(new BigDecimal("7.25"), buffer.contentsAsDecimal());
    }

    @Test
    public void byteArrayBuilderKeepsBytesInOrderPastFirstBlock() {
        byte[] data = new byte[1800];
        for (int i = 0; i < data.length; i++) {
            // The cast wraps, so 128 becomes -128 and 256 becomes 0. Each byte still records its
            // index modulo 256.
            data[i] = (byte) i;
        }
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.write(data, 0, 700);
        builder.write(data[700]);
        // The three calls write 700 + 1 + 1099 = 1800 bytes, mixing the array form and the
        // single-byte form.
        builder.write(data, 701, data.length - 701);

        assertArrayEquals(data, builder.toByteArray());
    }
}
