/*
 * Callbacks for value changes, detailed changes, selections and clicks, each identified by a
 * string id and indices.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

public interface PlayerEventListener {
	public void onValueChanged(String id, int arrIndex, int valIndex, float value, boolean isTap);

	public void onItemSelected(String controllerId, int index);

	public void onDetailedChanged(String id, int arrIndex, int valIndex, boolean isVertical, float value, boolean isFirstTap);

	public void onItemClicked(String id, int index);
}
