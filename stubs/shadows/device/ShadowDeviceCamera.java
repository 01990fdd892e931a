// Stand-in for the device's camera: as on a device, opening a camera that the device does not
// have fails. Robolectric's ShadowCamera keeps the device's cameras (ShadowCamera.addCameraInfo)
// and stands in for an opened one.
package device;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {
	@Implementation
	protected static Camera open(int cameraId) {
		if (cameraId >= Camera.getNumberOfCameras()) {
			throw new RuntimeException("Fail to connect to camera service");
		}
		return ShadowCamera.open(cameraId);
	}
}
