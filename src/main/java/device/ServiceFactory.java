/*
 * An interface of six accessors for app-wide services. The five get methods take no argument, and
 * only newAIInstance is scoped to one device, by its id. ServiceFactoryImpl in device.impl
 * implements it.
 */
package device;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.policy.IZJPolicyFactory;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

/**
 * Gives the account, activation, charge, old-device, AI and policy services.
 */
public interface ServiceFactory {
    IZJViewerUser getUserInstance();

    IZJActivatorFactory getActivatorFactory();

    IZJViewerCharge getChargeInstance();

    IZJViewerOld getOldInstance();

    IZJViewerAI newAIInstance(String deviceId);

    IZJPolicyFactory getPolicyFactoryInstance();
}
