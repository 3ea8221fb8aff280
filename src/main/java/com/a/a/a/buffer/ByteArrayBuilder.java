/*
 * Collects bytes written through the OutputStream methods or append into a current block, moves
 * each full block to a list and opens a larger one, and copies everything into one exact-length
 * array in toByteArray. _pastLen plus _currBlockPtr is the number of bytes held. A caller may also
 * fill the array returned by resetAndGetCurrentBlock or finishCurrentBlock directly, then pass the
 * used length to toByteArrayOfLength.
 */
package com.a.a.a.buffer;

import com.fasterxml.jackson.core.util.BufferRecycler;

import java.io.OutputStream;
import java.util.LinkedList;

/**
 * Output stream that collects written bytes into a chain of blocks and
 * joins them into a single byte array on demand.
 */
public final class ByteArrayBuilder extends OutputStream
{
    /**
     * Returned by toByteArray when nothing has been written, so every empty result is this one
     * array.
     */
    public final static byte[] NO_BYTES = new byte[0];

    /*
    /**********************************************************
    /* Configuration, recycled instance state
    /**********************************************************
     */

    private final BufferRecycler _bufferRecycler;

    /**
     * Filled blocks in write order; toByteArray copies each one whole, so its full length counts
     * as content.
     */
    private final LinkedList<byte[]> _pastBlocks = new LinkedList<byte[]>();

    // Total length of all blocks in _pastBlocks
    private int _pastLen;

    private byte[] _currBlock;

    /**
     * Index of the next free byte in _currBlock, which is also the number of bytes it holds.
     */
    private int _currBlockPtr;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
    */
    
    public ByteArrayBuilder() { this(null); }

    public ByteArrayBuilder(BufferRecycler br) { this(br, 500); }

    /**
     * firstBlockSize is used only when br is null; with a recycler the block comes from its
     * byte-concat buffer instead.
     */
    public ByteArrayBuilder(BufferRecycler br, int firstBlockSize)
    {
        _bufferRecycler = br;
        if (br == null) {
            _currBlock = new byte[firstBlockSize];
        } else {
            _currBlock = br.allocByteBuffer(BufferRecycler.BYTE_WRITE_CONCAT_BUFFER);
        }
    }

    private void _allocMoreData()
    {
        // The outgoing block counts at its full length. With the default 500-byte first block,
        // pastLen 500 gives max(250, 1000) = 1000, then 1500 gives 1000, then 2500 gives 1250;
        // from pastLen 524288 on, every new block is 262144.
        _pastLen += _currBlock.length;
        // New block is half of what has been written so far, at least 1000 and at most 256k bytes
        int newSize = Math.max((_pastLen >> 1), 1000);
        if (newSize > 262144) {
            newSize = 262144;
        }
        _pastBlocks.add(_currBlock);
        _currBlock = new byte[newSize];
        _currBlockPtr = 0;
    }

    /*
    /**********************************************************
    /* Public API
    /**********************************************************
    */

    public void reset()
    {
        // The current block is kept, so the next writes reuse it without allocating.
        _pastLen = 0;
        _currBlockPtr = 0;
        if (!_pastBlocks.isEmpty()) {
            _pastBlocks.clear();
        }
    }

    public void append(int i)
    {
        if (_currBlockPtr >= _currBlock.length) {
            _allocMoreData();
        }
        _currBlock[_currBlockPtr++] = (byte) i;
    }

    public byte[] toByteArray()
    {
        // Nothing written yet
        int totalLen = _pastLen + _currBlockPtr;
        if (totalLen == 0) {
            return NO_BYTES;
        }
        final byte[] result = new byte[totalLen];
        int offset = 0;

        for (byte[] block : _pastBlocks) {
            int len = block.length;
            System.arraycopy(block, 0, result, offset, len);
            offset += len;
        }
        // Only the filled part of the current block is copied.
        System.arraycopy(_currBlock, 0, result, offset, _currBlockPtr);
        offset += _currBlockPtr;
        if (offset != totalLen) { // just a sanity check
            throw new RuntimeException("Internal error: total len assumed to be "+totalLen+", copied "+offset+" bytes");
        }

        // Clear all allocated buffers
        if (!_pastBlocks.isEmpty()) {
            // With a single block there is no reset, so the pointer stays and a second call
            // returns the same bytes again.
            reset();
        }
        return result;
    }

    public byte[] toByteArrayOfLength(final int len)
    {
        // len replaces only the current block's fill count; the result is _pastLen plus len bytes
        // long.
        this._currBlockPtr = len;
        return toByteArray();
    }

    public byte[] resetAndGetCurrentBlock()
    {
        // reset leaves _currBlock in place, so the returned array is the one that later writes and
        // toByteArrayOfLength use.
        reset();
        return _currBlock;
    }

    public byte[] finishCurrentBlock()
    {
        // The current block joins the list at its full length whatever _currBlockPtr was, and the
        // new block is returned with the pointer at 0.
        _allocMoreData();
        return _currBlock;
    }

    /*
    /**********************************************************
    /* OutputStream implementation
    /**********************************************************
    */

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void write(final int b) {
        this.append(b);
    }

    @Override
    public void write(final byte[] data) {
        this.write(data, 0, data.length);
    }

    @Override
    public void write(final byte[] data, int off, int len) {
        while (true) {
            // Copies as much as fits. A zero len leaves on the first pass without allocating, and
            // an input that exactly fills the block also leaves before a new block is opened.
            int amount = Math.min(_currBlock.length - _currBlockPtr, len);
            if (amount > 0) {
                System.arraycopy(data, off, _currBlock, _currBlockPtr, amount);
                off += amount;
                _currBlockPtr += amount;
                len -= amount;
            }

            if (len <= 0) {
                break;
            }

            _allocMoreData();
        }
    }
}
