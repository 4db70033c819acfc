/*
 * Fixed-capacity ring buffer for one producer thread and one consumer thread, stored in the
 * inherited atomic array. Ever-growing long indices are masked into slots, and a null slot means
 * empty, which is why null elements are rejected. offer writes the slot before publishing the
 * producer index; poll advances the consumer index and then clears the slot for reuse.
 */
package queue.spsc;

import queue.Queue2;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import util.MathUtil;

public final class BoundedSpscQueue<E> extends AtomicReferenceArray<E> implements Queue2<E> {
	
	private static final long serialVersionUID = -1296597691183856449L;
	
	public static final Integer maxLookAheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
	public final int mask;
	public final AtomicLong producerIndex;
	public final AtomicLong consumerIndex;
	/**
	 * Producer-only bound up to which offers skip the free-space check; it starts at 0, so the
	 * first offer always runs the look-ahead check.
	 */
	public long producerLimit;
	public final int lookAheadStep;

	public BoundedSpscQueue(final int size) {
		super(MathUtil.roundToPowerOfTwo(size));
		mask = length() - 1;
		producerIndex = new AtomicLong();
		consumerIndex = new AtomicLong();
		lookAheadStep = Math.min(size / 4, maxLookAheadStep);
	}

	public int consumerOffset(final long i) {
		// With a length of 16 the mask is 15, so index 17 maps to slot 1.
		return mask & (int) i;
	}

	public int maskIndex(final long producerIndex, final int mask) {
		return (int) producerIndex & mask;
	}

	public E elementAt(final int i) {
		return get(i);
	}

	@Override
	public void clear() {
		while (poll() != null || !isEmpty()) {
			// keep looping
		}
	}

	public void setConsumerIndex(final long newValue) {
		consumerIndex.lazySet(newValue);
	}

	public void lazySetElement(final int offset, final E v) {
		lazySet(offset, v);
	}

	public void setProducerIndex(final long newValue) {
		producerIndex.lazySet(newValue);
	}

	@Override
	public boolean isEmpty() {
		return producerIndex.get() == consumerIndex.get();
	}

	@Override
	public boolean offer(final E e) {
		if (null == e) {
			throw new NullPointerException("Null is not a valid element");
		}

		final int mask = this.mask;
		final long producerIndex = this.producerIndex.get();
		final int index = maskIndex(producerIndex, mask);

		if (producerIndex >= producerLimit) {
			// look lookAheadStep slots ahead so free space is not checked on every offer

			final long lookAheadIndex = producerIndex + lookAheadStep;
			final int lookAheadEl = maskIndex(lookAheadIndex, mask);

			// For example, with lookAheadStep 4, producer index 0 and slot 4 empty, the limit
			// becomes 4 and offers at indices 0 to 3 skip this check. Otherwise only the current
			// slot is tested, and a non-null slot means full.
			if (null == elementAt(lookAheadEl)) {
				// there's plenty of space, within lookAheadStep

				producerLimit = lookAheadIndex;

			} else {

				if (null != elementAt(index)) {
					return false;
				}
			}
		}

		lazySetElement(index, e);
		setProducerIndex(producerIndex + 1);

		return true;
	}

	@Override
	public E poll() {
		final long consumerIndex = this.consumerIndex.get();
		final int index = consumerOffset(consumerIndex);
		final E e = elementAt(index);

		if (null == e) {
			return null;
		}
		setConsumerIndex(consumerIndex + 1);
		lazySetElement(index, null);
		return e;
	}


	@Override
	public boolean offer(final E prev, final E next) {
		return offer(prev) && offer(next);
	}
}
