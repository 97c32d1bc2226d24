/*
 * Captures three arrays and, when run, hands them to owner.receiver.deliverValues; it stores
 * references, so any change made to the arrays before run is what gets delivered.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class ValueDeliveryTask implements Runnable {
	final prPointer owner;
	final int[] intValues;
	final float[] firstValues;
	final float[] secondValues;

	ValueDeliveryTask(prPointer owner, int[] intValues,
			float[] firstValues, float[] secondValues) {
		this.owner = owner;
		this.intValues = intValues;
		this.firstValues = firstValues;
		this.secondValues = secondValues;
	}

	@Override
	public void run() {
		owner.receiver.deliverValues(intValues, firstValues, secondValues);
	}

}
