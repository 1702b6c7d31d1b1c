/*
 * Keeps ad items in a list that is read through a cursor. Offer appends an item. Peek and poll
 * read at the cursor without removing anything. Flush removes the polled items, or all of them,
 * and hands each non-null one to the discard listener. After a full flush, only forced offers are
 * queued. Every method that touches items, cursor or infoMap is synchronized on the queue.
 */
package ad.queue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdQueue<A> {
    public final List<A> items = new ArrayList<>();
    /**
     * Index of the next item poll returns; items before it were handed out but stay in the list
     * until flush.
     */
    public int cursor = 0;
    public final AdInfo info;
    public final DiscardListener<A> discardListener;
    public final long createdAt;
    public final Map<A, AdInfo> infoMap = new HashMap<>();
    public boolean closed;
    public boolean flushed;


    public AdQueue(AdInfo info, DiscardListener<A> discardListener) {
        this.info = info;
        this.discardListener = discardListener;
        this.createdAt = System.currentTimeMillis();
    }

    public synchronized boolean offer(A item, boolean forceAppend) {
        this.closed = true;
        // 全部清除之后，只有强制追加才会插入
        if (flushed && !forceAppend) {
            // A non-forced item offered after a full flush goes straight to the discard listener.
            discardListener.onDiscard(item);
            return false;
        }
        items.add(item);
        return true;
    }

    public synchronized void flush(boolean flushAll) {
        int i = 0;
        Iterator<A> iterator = items.iterator();
        while (iterator.hasNext()) {
            // 清除已经被poll过的对象: flushAll=false
            // 细节上，是清除0~cursor之间的对象
            if (!flushAll && i++ >= cursor) {
                break;
            }
            A item = iterator.next();
            // Null items are still removed, just not passed to the listener.
            if (item != null) {
                discardListener.onDiscard(item);
            }
            iterator.remove();
        }
        // 清除后重置游标
        cursor = 0;
        // 只有全部清除了才认为是flush了
        if (flushAll) {
            this.flushed = true;
        }
    }

    public synchronized int remaining() {
        int size = items.size();
        // E.g. 5 items with cursor 2 gives 3; a cursor at or past the end gives 0.
        return (cursor < 0 || cursor >= size) ? 0 : size - cursor;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public AdInfo getInfo() {
        return info;
    }

    /**
     * Synchronized like putInfo, since infoMap is a plain HashMap.
     */
    public synchronized AdInfo findInfo(A obj) {
        if (obj != null) {
            return infoMap.get(obj);
        }
        return null;
    }

    public synchronized boolean hasPending() {
        // Cursor 0 with any items means nothing was polled yet; otherwise pending only while the
        // cursor is inside the list.
        if (cursor == 0 && !items.isEmpty()) {
            return true;
        }
        return cursor > 0 && cursor < items.size();
    }

    public synchronized boolean contains(A item) {
        return items.contains(item);
    }

    public synchronized boolean isOpen() {
        return !closed;
    }

    public synchronized boolean anyMatch(Matcher<A> condition) {
        // Checks only unpolled items, from the cursor to the end.
        for (int i = cursor; i >= 0 && i < items.size(); i++) {
            A item = items.get(i);
            if (condition.test(item)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void close() {
        closed = true;
    }

    public synchronized A peek() {
        if (cursor >= items.size()) {
            return null;
        }
        return items.get(cursor);
    }

    public synchronized A poll() {
        if (cursor >= items.size()) {
            return null;
        }
        A ret = items.get(cursor);
        // Advancing without removing means poll returns null at the end until more items are
        // offered.
        cursor++;
        return ret;
    }

    public synchronized void putInfo(A item, AdInfo info) {
        // Stores info only for an item still in the list, polled or not; otherwise does nothing.
        if (contains(item)) {
            infoMap.put(item, info);
        }
    }

    public synchronized boolean isDrained() {
        return closed && items.isEmpty();
    }

    public interface DiscardListener<A> {
        void onDiscard(A item);
    }

    public interface Matcher<A> {
        boolean test(A item);
    }

}
