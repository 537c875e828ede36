/*
 * Tests small utilities under d.b.a: key equality and disk-cache digests, three InputStream
 * wrappers with their read limits and failure tracking, and a factory-backed object pool. Each
 * test builds its objects directly and checks exact values, byte counts and identities.
 */
package d.b.a.s;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import d.b.a.r.ObjectKey;
import d.b.a.s.m.FactoryPools;
import d.b.a.s.m.PoolState;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryUtilsTest {

    /**
     * Hashes whatever the key writes into a fresh SHA-256 digest, so keys can be compared by their
     * bytes.
     */
    private static byte[] digest(ObjectKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void objectKeyIsEqualByItsObjectAndDigestsItsText() throws Exception {
        assertEquals(new ObjectKey("photo"), new ObjectKey("photo"));
        assertEquals(new ObjectKey("photo").hashCode(), new ObjectKey("photo").hashCode());
        assertNotEquals(new ObjectKey("photo"), new ObjectKey("other"));
        // ObjectKey(42) must digest exactly as the UTF-8 text "42", so the key writes its object's
        // string form.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("42".getBytes(StandardCharsets.UTF_8)),
                digest(new ObjectKey(42)));
    }

    @Test
    public void multiClassKeyIsEqualByItsClasses() {
        // A null third class is allowed, and two nulls compare equal.
        assertEquals(new MultiClassKey(String.class, Integer.class, null),
                new MultiClassKey(String.class, Integer.class, null));
        assertEquals(new MultiClassKey(String.class, Integer.class, Long.class).hashCode(),
                new MultiClassKey(String.class, Integer.class, Long.class).hashCode());
        // A null class differs from Long.class, and the order of the classes counts.
        assertNotEquals(new MultiClassKey(String.class, Integer.class, null),
                new MultiClassKey(String.class, Integer.class, Long.class));
        assertNotEquals(new MultiClassKey(String.class, Integer.class, null),
                new MultiClassKey(Integer.class, String.class, null));
    }

    @Test
    public void limitedInputStreamThrowsWhenTheStreamEndsShort() throws IOException {
        LimitedInputStream whole = new LimitedInputStream(new ByteArrayInputStream(new byte[3]), 3);
        // With the limit equal to the stream's length, all three bytes read and the end then
        // returns -1 normally.
        assertEquals(3, whole.read(new byte[8]));
        assertEquals(-1, whole.read());

        LimitedInputStream shortOne = new LimitedInputStream(new ByteArrayInputStream(new byte[3]), 5);
        // The bulk read still returns the three bytes; only the read that hits the end with 3 of 5
        // read throws, naming both counts.
        assertEquals(3, shortOne.read(new byte[8]));
        IOException e = assertThrows(IOException.class, shortOne::read);
        assertEquals("Failed to read all expected data, expected: 5, but read: 3", e.getMessage());
    }

    @Test
    public void readLimitInputStreamStopsAtTheMarkLimitAndResetLiftsIt() throws IOException {
        ReadLimitInputStream in = new ReadLimitInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        // mark(2) caps reads at two bytes: read() takes one, the bulk read of 8 gets only 1, then
        // read() gives -1 and skip gives 0.
        in.mark(2);
        assertEquals(1, in.read());
        assertEquals(1, in.read(new byte[8], 0, 8));
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(5));

        // reset() goes back to the mark and lifts the cap, so all four bytes read.
        in.reset();
        assertEquals(4, in.read(new byte[8], 0, 8));
    }

    @Test
    public void exceptionPassthroughInputStreamKeepsTheLastReadFailure() throws IOException {
        IOException failure = new IOException("disk gone");
        ExceptionPassthroughInputStream in = new ExceptionPassthroughInputStream();
        in.wrapped = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        };
        // The wrapper rethrows the very same exception and keeps it in exception.
        assertSame(failure, assertThrows(IOException.class, in::read));
        assertSame(failure, in.exception);

        // release() clears the recorded failure.
        in.release();
        assertEquals(null, in.exception);
    }

    /**
     * A poolable item whose state the test can inspect.
     */
    static class Item implements FactoryPools.Poolable {
        final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void factoryPoolsHandsBackAReleasedItemAndCreatesOneWhenEmpty() {
        // An array so the factory lambda can bump the count.
        int[] created = new int[1];
        // Pool of at most two released items; the lambda creates one whenever none is waiting.
        Pools.Pool<Item> pool = FactoryPools.create(2, () -> {
            created[0]++;
            return new Item();
        });

        Item first = pool.acquire();
        assertEquals(1, created[0]);
        assertTrue(pool.release(first));
        // release returns true and flags the item released.
        assertTrue(first.state.released);

        // The released item comes back with its flag cleared, and no new one is made.
        assertSame(first, pool.acquire());
        assertFalse(first.state.released);
        assertEquals(1, created[0]);
        // The pool is empty again, so this acquire creates a second item.
        assertNotEquals(first, pool.acquire());
        assertEquals(2, created[0]);
    }
}
