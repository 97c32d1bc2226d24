/*
 * Listens to the accelerometer, linear acceleration, gyroscope and magnetometer, and keeps their
 * latest readings in an OrientationData and two raw arrays. Only accelerometer samples go further:
 * they are rotated to match the current screen layout and posted through
 * prPointer.postSensorSample. The three motion sensors are registered together and the
 * magnetometer separately, while a single unregister call removes all of them.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

public class metSubComp implements SensorEventListener {
	static final float SMOOTHING_FACTOR = 0.25F;
	private final static String TAG = metSubComp.class.getSimpleName();
	/**
	 * Display orientation, read once at construction; a nonzero value turns on the axis swaps in
	 * onSensorChanged.
	 */
	private final int initialOrientation;
	private final Context context;

	private final SensorManager sensorManager;
	private final Sensor accelerometer;
	private final Sensor linearAcceleration;
	private final Sensor gyroscope;
	private final Sensor magnetometer;

	/**
	 * Holds a SensorManager delay constant until updateSampleRate replaces it with a period in
	 * microseconds.
	 */
	private int sensorDelay; //SensorManager.SENSOR_DELAY_GAME
	final float[] accelerometerValues = new float[3];
	final float[] magnetometerValues = new float[3];

	public OrientationData getOrientationState() {
		return orientationState;
	}

	public static native void compatibleSuHan(float x, float y, float z,
			long interval);

	private OrientationData orientationState = new OrientationData(this);

	public void unregisterSensors(){
		sensorManager.unregisterListener(this);
	}
	/**
	 * sampleRate is taken as seconds, so 0.02 becomes 20000 µs. Only the three motion sensors are
	 * re-registered, so a registered magnetometer stops until innerBitMarshal is called again.
	 */
	public void updateSampleRate(float sampleRate){
		sensorDelay =(int)( sampleRate*1000000);

		unregisterSensors();
		registerSensors();
	}

	/**
	 * Registers the magnetometer on its own, at the current sensorDelay.
	 */
	public void innerBitMarshal() {
		sensorManager.registerListener(this, magnetometer,
				sensorDelay);
	}
	
	public void registerSensors() {
		sensorManager.registerListener(this, accelerometer,
				sensorDelay);
		sensorManager.registerListener(this, linearAcceleration,
				sensorDelay);
		sensorManager.registerListener(this, gyroscope,
				sensorDelay);
	}

	/**
	 * Initialises the SensorManager and looks up the sensors.
	 * 
	 * @param context
	 *            Application's context
	 */
	public metSubComp(Context context) {
		this.context = context;

		sensorManager = (SensorManager) context
				.getSystemService(StringDecoder.decodeKeyLast(new byte[] {},
						new byte[] {}, (byte) 55));
		accelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		linearAcceleration = sensorManager
				.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
		gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

		sensorDelay = SensorManager.SENSOR_DELAY_GAME;
		initialOrientation =((WindowManager)context.getSystemService(
		        StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 55, new byte[] {})
		    )).getDefaultDisplay().getOrientation();
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x, y, z;
		int sensorType = event.sensor.getType();
		switch (sensorType) {
		case Sensor.TYPE_ACCELEROMETER:
			// Stored in device axes; only the local x, y and z below are rotated.
			orientationState.acceleration.deltaX = event.values[0];
			orientationState.acceleration.deltaY = event.values[1];
			orientationState.acceleration.deltaZ = event.values[2];
			
			//keep a copy of the unrotated values
			accelerometerValues[0] = event.values[0];
			accelerometerValues[1] = event.values[1];
			accelerometerValues[2] = event.values[2];
			
			//to match the app layout we rotate the values ourselves 
			x = event.values[0];
			y = event.values[1];
			z = event.values[2];
			Configuration config = context.getResources().getConfiguration();
			// The landscape swap maps (x, y) to (-y, x), so (1, 2) becomes (-2, 1); the portrait
			// branch maps it to (y, -x), giving (2, -1). Neither runs when initialOrientation is
			// 0.
			if(config.orientation==Configuration.ORIENTATION_LANDSCAPE && initialOrientation !=0){
				float x2 =x;
				x=-y;
				y=x2;
			}else if(config.orientation==Configuration.ORIENTATION_PORTRAIT&& initialOrientation !=0){
				float y2 = y;
				y=-x;
				x=y2;
			}
			// Rotations of 180 and 270 degrees then negate both axes, so (-2, 1) becomes (2, -1);
			// z is never changed.
			int orientation =	modePrioCom.getActivity().getWindowManager().getDefaultDisplay().getRotation();
			if(orientation==Surface.ROTATION_180||
					orientation==Surface.ROTATION_270){
				x=-x;
				y=-y;
			}
			prPointer.postSensorSample( x	,y,z,event.timestamp);
			break;
		case Sensor.TYPE_LINEAR_ACCELERATION:
			orientationState.linearAcceleration.deltaX = event.values[0];
			orientationState.linearAcceleration.deltaY = event.values[1];
			orientationState.linearAcceleration.deltaZ = event.values[2];

			break;
		// Magnetometer readings go only into magnetometerValues, unrotated.
		case Sensor.TYPE_MAGNETIC_FIELD:
			magnetometerValues[0] = event.values[0];
			magnetometerValues[1] = event.values[1];
			magnetometerValues[2] = event.values[2];
			break;
		case Sensor.TYPE_GYROSCOPE:
			// Gyroscope rates arrive in radians per second and are stored in degrees, so 3.1416
			// becomes about 180.
			orientationState.rotationRate.deltaX = (float) Math
					.toDegrees(event.values[0]);
			orientationState.rotationRate.deltaY = (float) Math
					.toDegrees(event.values[1]);
			orientationState.rotationRate.deltaZ = (float) Math
					.toDegrees(event.values[2]);
			break;

		default:
			break;
		}
	}

	/**
	 * Accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
