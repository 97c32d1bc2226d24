/*
 * Holds one three-axis sample and, when run, passes it to the native metSubComp.compatibleSuHan,
 * with the timestamp as its last parameter.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class NativeSensorTask implements Runnable {
	final float valueX;
	final float valueY;
	final float valueZ;
	final long timestamp;

	NativeSensorTask(float x, float y, float z, long timestamp){
		this.valueX = x;
		this.valueY = y;
		this.valueZ = z;
		this.timestamp = timestamp;
	}

	@Override
	public void run() {
		metSubComp.compatibleSuHan(valueX, valueY, valueZ, timestamp);
	}
}
