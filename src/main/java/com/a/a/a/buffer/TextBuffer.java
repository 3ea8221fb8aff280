/*
 * Holds one text value in one of three forms and turns it into a String, char array or number on
 * request. A non-negative _inputStart means the text is a slice of a caller's array used without
 * copying. Otherwise the text is either a String set by resetWithString or chars in this object's
 * own segments, where _segments holds earlier full segments and _currentSegment holds _currentSize
 * more. Appending to a shared slice first copies it into a segment through unshare, and
 * contentsAsString and contentsAsArray cache their results, which the reset methods and append
 * drop. Callers can also fill segments directly: take one from emptyAndGetCurrentSegment, call
 * finishCurrentSegment when it is full, and set the final count with setCurrentSize.
 */
package com.a.a.a.buffer;

import com.fasterxml.jackson.core.io.NumberInput;
import com.fasterxml.jackson.core.util.BufferRecycler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 动态长度的字符缓冲区实现：内容可以是共享的输入缓存、一个字符串，或由多个段组成。
 */
public final class TextBuffer {
    /**
     * Shared empty result for any form holding zero chars.
     */
    final static char[] NO_CHARS = new char[0];

    /*
    /**********************************************************
    /* 配置, 回收状态
    /**********************************************************
     */

    final private BufferRecycler _allocator;

    /*
    /**********************************************************
    /* 主缓存，被回收
    /**********************************************************
     */

    /**
     * 当前段；共享输入时不使用.
     */
    private char[] _currentSegment;

    /**
     * 当前段中已使用的字符数
     */
    private int _currentSize;

    /*
    /**********************************************************
    /* Shared 输入缓存
    /**********************************************************
     */

    /**
     * 共享的输入字符缓存，_inputStart >= 0 时有效
     */
    private char[] _inputBuffer;

    /**
     * Offset of the shared slice, or -1 when not shared. A new instance starts at 0, so until a
     * reset it counts as an empty shared slice with a null array.
     */
    private int _inputStart;

    /**
     * Number of chars in the shared slice.
     */
    private int _inputLen;

    // 之前已填满的段
    private ArrayList<char[]> _segments;
    /**
     * Set once a segment has moved into _segments; the reset paths check it before calling
     * clearSegments, which needs _segments to exist.
     */
    private boolean _hasSegments = false;

    /*
    /**********************************************************
    /* 跨多个段计算的缓存
    /**********************************************************
     */

    // 所有先前的段分配的总分配大小
    private int _segmentSize;

    // 按需构建缓存:
    private String _resultString;
    /**
     * Cached joined array; size() and getTextBuffer prefer it to the segments.
     */
    private char[] _resultArray;

    /*
    /**********************************************************
    /* 配置
    /**********************************************************
     */

    public TextBuffer(BufferRecycler bufferRecycler) {
        _allocator = bufferRecycler;
    }

    /*
    /**********************************************************
    /* Lifecycle, simple accessors
    /**********************************************************
     */

    /**
     * Method that needs to be called to clean up any temporary buffers
     * this object may have.
     */
    public void releaseBuffers() {
        // With a recycler, reset first drops the earlier segments, then the current one goes back
        // and allocCharBuffer fetches a new one later. Without a recycler only reset runs and the
        // current segment stays. With a recycler but no current segment, nothing is done.
        if (_allocator == null) {
            reset();
        } else if (_currentSegment != null) {
            // First, let's get rid of all but the largest char array
            reset();
            // And then return that array
            char[] buf = _currentSegment;
            _currentSegment = null;
            _allocator.releaseCharBuffer(BufferRecycler.CHAR_TEXT_BUFFER, buf);
        }
    }

    /**
     * Used after writing directly into the array from getCurrentSegment or
     * emptyAndGetCurrentSegment; the cached String and array are left as they are.
     */
    public void setCurrentSize(int size) {
        _currentSize = size;
    }

    /*
    /**********************************************************
    /* 公共设置器和重置
    /**********************************************************
     */

    /**
     * Method called to initialize the buffer with a shared copy of data;
     * this means that buffer will just have pointers to actual data. It
     * also means that if anything is to be appended to the buffer, it
     * will first have to unshare it (make a local copy).
     */
    public void resetWithShared(char[] buf, int start, int len) {
        // 可能已经部分缓存了一些东西:
        _resultString = null;
        _resultArray = null;

        // Only the reference is kept, so later changes to buf show through until the slice is
        // copied by unshare or replaced by a reset.
        _inputBuffer = buf;
        _inputStart = start;
        _inputLen = len;

        // 清除之前的段
        if (_hasSegments) {
            clearSegments();
        }
    }

    /**
     * The text lives only in _resultString; size() and the accessors read it from there, and
     * getTextBuffer turns it into a cached array.
     */
    public void resetWithString(String value) {
        _inputBuffer = null;
        _inputStart = -1; // 表示不共享
        _inputLen = 0;
        _resultString = value;
        _resultArray = null;
        if (_hasSegments) {
            clearSegments();
        }
        _currentSize = 0;
    }

    /**
     * Method called to initiate a separate build cycle. Called after previous
     * cycle has been completed, but without clearing buffers (to avoid reallocations).
     */
    public void reset() {
        // _currentSegment is kept so that the next build reuses it.
        _inputStart = -1;
        _currentSize = 0;
        _inputLen = 0;
        _inputBuffer = null;
        _resultString = null;
        _resultArray = null;
        // no concurrent access, release if necessary
        if (_hasSegments) {
            clearSegments();
        }
    }

    /*
    /**********************************************************
    /* 从内容到结果的说明
    /**********************************************************
     */

    public void resetWithCopy(char[] buf, int start, int len) {
        _inputBuffer = null;
        _inputStart = -1;
        _inputLen = 0;

        _resultString = null;
        _resultArray = null;

        // Earlier segments are dropped but the current one is reused. A segment is allocated only
        // when there is none, sized to len (at least 1000 without a recycler), so len 3000 then
        // fits in one segment.
        if (_hasSegments) {
            clearSegments();
        } else if (_currentSegment == null) {
            _currentSegment = allocCharBuffer(len);
        }
        _segmentSize = _currentSize = 0;

        append(buf, start, len);
    }

    /**
     * The list object stays for later segments; only its entries go.
     */
    private void clearSegments() {
        _hasSegments = false;
        _segments.clear();
        _segmentSize = _currentSize = 0;
    }

    /*
    /**********************************************************
    /* 访问器,标准方法
    /**********************************************************
     */

    /**
     * 返回缓存中文本的长度
     */
    public int size() {
        // A shared slice wins, then the cached array, then the String, and only then the segments,
        // where each earlier segment counts at its full length.
        if (_inputStart >= 0) { // 共享
            return _inputLen;
        }
        if (_resultArray != null) {
            return _resultArray.length;
        }
        if (_resultString != null) {
            return _resultString.length();
        }
        // not shared, 有编译的,要么只有新的缓存:
        return _segmentSize + _currentSize;
    }

    /**
     * Only a shared slice starts away from 0; callers read size() chars from this offset in
     * getTextBuffer's array.
     */
    public int getTextOffset() {
        // Most have offset of 0, only some may have other values:
        return (_inputStart >= 0) ? _inputStart : 0;
    }

    /**
     * 只有当已知'共享'（它也可以返回null,以防出现问题–由调用者确保情况并非如此）返回底层存储缓存。
     */
    public char[] getTextBuffer() {
        // 首先，我们需要使用‘共享’的数组
        if (_inputStart >= 0) {
            return _inputBuffer;
        }
        if (_resultArray != null) {
            return _resultArray;
        }
        if (_resultString != null) {
            // The String is converted once and cached, so repeated calls return the same array.
            _resultArray = _resultString.toCharArray();
            return _resultArray;
        }
        // 只有一个段时直接返回
        if (!_hasSegments) {
            // This array can be longer than the text; only its first size() chars are content.
            return _currentSegment;
        }
        // 有多个段时需要连接
        return contentsAsArray();
    }

    /*
    /**********************************************************
    /* Other accessors:
    /**********************************************************
     */

    /**
     * 获取所有文本内容，编码为java字符串.
     * 结果是非空的,可能返回结果.
     */
    public String contentsAsString() {
        if (_resultString == null) {
            if (_resultArray != null) {
                _resultString = new String(_resultArray);
            } else {
                if (_inputStart >= 0) { // 如果共享
                    if (_inputLen < 1) {
                        // The empty string is cached too, so later calls return at once.
                        return (_resultString = "");
                    }
                    _resultString = new String(_inputBuffer, _inputStart, _inputLen);
                } else { // not shared, 有编译的段
                    final int segLen = _segmentSize;
                    final int currLen = _currentSize;
                    String text;
                    // With no earlier segments the String comes straight from the current one.
                    if (segLen == 0) {
                        text = (currLen == 0) ? "" : new String(_currentSegment, 0, currLen);
                    } else {
                        // Capacity is exact. Earlier segments go in whole, then _currentSize chars
                        // of the current one: segments of 1000 and 1500 plus 400 current chars
                        // give a 2900-char String.
                        StringBuilder sb = new StringBuilder(segLen + currLen);
                        // 首先添加断点:
                        if (_segments != null) {
                            for (int i = 0, len = _segments.size(); i < len; ++i) {
                                char[] curr = _segments.get(i);
                                sb.append(curr, 0, curr.length);
                            }
                        }
                        // 再有当前段:
                        sb.append(_currentSegment, 0, _currentSize);
                        text = sb.toString();
                    }
                    _resultString = text;
                }
            }
        }
        return _resultString;
    }

    /**
     * Built once and cached; unlike getTextBuffer's segment, this array is exactly size() chars
     * long.
     */
    public char[] contentsAsArray() {
        char[] result = _resultArray;
        if (result == null) {
            _resultArray = result = buildResultArray();
        }
        return result;
    }

    /**
     * 将当前保存在这个TextBuffer中的数据转换为Java ' BigDecimal '。
     */
    public BigDecimal contentsAsDecimal() {
        // Sources are tried from cheapest to dearest: cached array, String, shared slice, a single
        // segment, and only then the joined and cached array.
        if (_resultArray != null) {
            return NumberInput.parseBigDecimal(_resultArray);
        }
        // Content set by resetWithString is held only in the cached string.
        if (_resultString != null) {
            return NumberInput.parseBigDecimal(_resultString);
        }
        // 首先, 检查一个简单的,共享的情况
        if (_inputStart >= 0) {
            // A shared state with a null array, as in a new instance, falls through to the segment
            // checks.
            if (_inputBuffer != null) {
                return NumberInput.parseBigDecimal(_inputBuffer, _inputStart, _inputLen);
            }
        }
        // 然后检查只有一个段的情况，它的长度是任意的:
        if (_segmentSize == 0) {
            if (_currentSegment != null) {
                return NumberInput.parseBigDecimal(_currentSegment, 0, _currentSize);
            }
        }
        // 如果没有,直接构建数组
        return NumberInput.parseBigDecimal(contentsAsArray());
    }

    /**
     * 计算双精度,但首先将结果以Java.lang.String的形式存在，
     * 如果方法可能被调用多次，我们将缓存结果，以避免额外的字符到String转换.
     */
    public double contentsAsDouble() {
        // 获取字符串, 所以我们可以缓存它
        return NumberInput.parseDouble(contentsAsString());
    }

    /*
    /**********************************************************
    /* 第三方访问：基于段的访问
    /**********************************************************
     */

    public char[] getCurrentSegment() {
        /* 很棘手:如果存在共享的，并且空字符串需要重新设置.
         */
        if (_inputStart >= 0) { // 共享分区, 需要更改
            // The shared chars are copied into an owned segment with room for at least one more,
            // and _currentSize is set to their count so the caller writes after them.
            unshare(1);
        } else {
            // When the segment is full, expand moves it to _segments and puts an empty one in its
            // place.
            char[] curr = _currentSegment;
            if (curr == null) {
                // Without a recycler allocCharBuffer(0) still gives 1000 chars.
                _currentSegment = allocCharBuffer(0);
            } else if (_currentSize >= curr.length) {
                // 溢出?如果是这样的话就扩大
                expand(1);
            }
        }
        return _currentSegment;
    }

    public char[] emptyAndGetCurrentSegment() {
        // Unlike reset, this always leaves a segment to write into; the segment may still hold old
        // chars, but _currentSize is 0.
        _inputStart = -1; // indicates shared buffer not used
        _currentSize = 0;
        _inputLen = 0;

        _inputBuffer = null;
        _resultString = null;
        _resultArray = null;

        if (_hasSegments) {
            clearSegments();
        }

        // 没有当前段时分配一个
        char[] curr = _currentSegment;
        if (curr == null) {
            curr = allocCharBuffer(0);
            _currentSegment = curr;
        }
        return curr;
    }

    /*
    /**********************************************************
    /* 第三方访问：设置内容
    /**********************************************************
     */

    public int getCurrentSegmentSize() {
        return _currentSize;
    }

    /**
     * The whole old array counts in _segmentSize, so it should be full before this call. New
     * lengths grow by half and are clamped: 1000 gives 1500, 400 gives 600 raised to 1000, and
     * 200000 gives 300000 lowered to 262144.
     */
    public char[] finishCurrentSegment() {
        if (_segments == null) {
            _segments = new ArrayList<char[]>();
        }
        _hasSegments = true;
        _segments.add(_currentSegment);
        int oldLen = _currentSegment.length;
        _segmentSize += oldLen;
        _currentSize = 0;
        // 新段为1.5倍，限制在默认大小和最大值之间
        int newLen = oldLen + (oldLen >> 1);
        if (newLen < DEFAULT_SEGMENT_SIZE) {
            newLen = DEFAULT_SEGMENT_SIZE;
        } else if (newLen > MAX_SEGMENT_LEN) {
            newLen = MAX_SEGMENT_LEN;
        }
        char[] curr = allocSegment(newLen);
        _currentSegment = curr;
        return curr;
    }

    /**
     * Method called to expand size of the current segment, to
     * accommodate for more contiguous content.
     */
    public char[] growCurrentSegment() {
        // Copies the content into a longer array and keeps _currentSize. Growth is by half, or by
        // a quarter when half would pass MAX_SEGMENT_LEN, so 200000 gives 250000; no upper clamp
        // follows, so 262144 gives 327680.
        char[] old = _currentSegment;
        int newLen = old.length + (old.length >> 1);
        if (newLen > MAX_SEGMENT_LEN) {
            newLen = old.length + (old.length >> 2);
        }
        return (_currentSegment = Arrays.copyOf(old, newLen));
    }

    /*
    /**********************************************************
    /* Standard methods:
    /**********************************************************
     */

    /**
     * Note: calling this method may not be as efficient as calling
     * {@link #contentsAsArray}, since it's implemented by constructing
     * Strings.
     */
    @Override
    public String toString() {
        // Caches the String the same way contentsAsString does.
        return contentsAsString();
    }

    /*
    /**********************************************************
    /* Concrete implementation
    /**********************************************************
     */

    private char[] buildResultArray() {
        // Reached when the text is held only as a String.
        if (_resultString != null) { // 这种情况是有可能的
            return _resultString.toCharArray();
        }
        // 或者只是没有任何输入?
        char[] result;
        if (_inputStart >= 0) { // 共享缓存
            if (_inputLen < 1) {
                return NO_CHARS;
            }
            // A slice starting at 0 needs only a truncating copy.
            if (_inputStart == 0) {
                return Arrays.copyOf(_inputBuffer, _inputLen);
            }
            result = Arrays.copyOfRange(_inputBuffer, _inputStart, _inputStart + _inputLen);
        } else { // not shared, 有编译的
            int size = size();
            if (size < 1) {
                return NO_CHARS;
            }
            int offset = 0;
            // The array has exactly size() chars and is a plain new array, not taken from the
            // recycler.
            result = allocSegment(size);
            if (_segments != null) { // 首先，我们有段吗？
                for (int i = 0, len = _segments.size(); i < len; ++i) {
                    char[] curr = _segments.get(i);
                    int currLen = curr.length;
                    // Earlier segments are copied whole, matching how size() counts them.
                    System.arraycopy(curr, 0, result, offset, currLen);
                    offset += currLen;
                }
            }
            // 然后是当前片段
            System.arraycopy(_currentSegment, 0, result, offset, _currentSize);
        }
        return result;
    }

    /**
     * Helper method that will unshare contents, if needed. This involves
     * reallocation of buffers, as well as making copies if substantial
     * amount of data is outside of buffer.
     */
    private void unshare(int needExtra) {
        // The shared fields are cleared first, so the instance leaves shared mode. The current
        // segment is reused when it can hold sharedLen plus needExtra: 10 shared chars plus 5
        // extra fit a 1000-char segment, leaving _currentSize at 10.
        int sharedLen = _inputLen;
        _inputLen = 0;
        char[] inputBuf = _inputBuffer;
        _inputBuffer = null;
        int start = _inputStart;
        _inputStart = -1;

        int needed = sharedLen + needExtra;
        if (_currentSegment == null || needed > _currentSegment.length) {
            _currentSegment = allocCharBuffer(needed);
        }
        if (sharedLen > 0) {
            System.arraycopy(inputBuf, start, _currentSegment, 0, sharedLen);
        }
        _segmentSize = 0;
        _currentSize = sharedLen;
    }

    /**
     * 追加字符；如果当前内容是共享的，先复制为本地内容。
     */
    public void append(char[] c, int start, int len) {
        // 共享时需要先复制一份
        if (_inputStart >= 0) {
            // Asks for room for the shared chars plus len more.
            unshare(len);
        }
        // Any cached result is now stale.
        _resultString = null;
        _resultArray = null;

        // 当前段放得下就直接复制
        char[] curr = _currentSegment;
        int max = curr.length - _currentSize;

        if (max >= len) {
            System.arraycopy(c, start, curr, _currentSize, len);
            _currentSize += len;
            return;
        }
        // 先填满当前段
        if (max > 0) {
            System.arraycopy(c, start, curr, _currentSize, max);
            start += max;
            len -= max;
        }
        // 剩余部分写入新段
        do {
            // expand sizes the new segment from the old one, not from len, so a long input may
            // take several rounds. With 900 of 1000 chars used and 2000 appended, 100 fill the
            // segment, 1500 go into a new segment and the last 400 into a 2250-char one, leaving
            // _segmentSize 2500 and _currentSize 400.
            expand(len);
            int amount = Math.min(_currentSegment.length, len);
            System.arraycopy(c, start, _currentSegment, 0, amount);
            _currentSize += amount;
            start += amount;
            len -= amount;
        } while (len > 0);
    }

    /**
     * Fallback method we need to use if we need to expand the main output
     * buffer during operations.
     */
    private void expand(int minNewSegmentSize) {
      /* 专注于将此片段添加到段列表中，然后分配一个更大的缓存:
       */
        if (_segments == null) {
            // Created on first use.
            _segments = new ArrayList<char[]>();
        }
        char[] curr = _currentSegment;
        _hasSegments = true;
        _segments.add(curr);
        _segmentSize += curr.length;
        _currentSize = 0;
        int oldLen = curr.length;
        // Same clamp as in finishCurrentSegment: at least 1000 and at most 262144 chars.
        int newLen = oldLen + (oldLen >> 1); // + 50% -> 1.5x
        if (newLen < DEFAULT_SEGMENT_SIZE) {
            newLen = DEFAULT_SEGMENT_SIZE;
        } else if (newLen > MAX_SEGMENT_LEN) {
            newLen = MAX_SEGMENT_LEN;
        }
        curr = allocSegment(newLen);
        _currentSegment = curr;
    }

    /*
    /**********************************************************
    /* 常量
    /**********************************************************
     */

    final static int MAX_SEGMENT_LEN = 0x40000; // 256k chars

    // // // Buffer handling, allocation, other

    private char[] allocCharBuffer(int minSize) {
        // With a recycler its CHAR_TEXT_BUFFER array is used; otherwise the size is raised to at
        // least 1000.
        if (_allocator != null) {
            return _allocator.allocCharBuffer(BufferRecycler.CHAR_TEXT_BUFFER, minSize);
        }
        // 至少分配默认大小
        if (minSize < DEFAULT_SEGMENT_SIZE) {
            minSize = DEFAULT_SEGMENT_SIZE;
        }
        return new char[minSize];
    }

    /**
     * Segments made here are plain new arrays, not taken from the recycler.
     */
    private char[] allocSegment(int minSize) {
        return new char[minSize];
    }

    static final int DEFAULT_SEGMENT_SIZE = 1000; // 1000 chars
}
