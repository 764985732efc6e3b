/*
 * Implements ServiceFactory by building the activator factory, charge, old-device and policy
 * factory services once per instance and returning the same objects from their get methods. The
 * user service is not held in a field; it comes from UserAccount.getInstance() on each call.
 * newAIInstance makes a new device-scoped object on every call.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.policy.IZJPolicyFactory;
import com.evlevio.smarthome.viewer.api.policy.PolicyFactoryImpl;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

import device.ServiceFactory;

public class ServiceFactoryImpl implements ServiceFactory {

    private final IZJActivatorFactory activatorFactory = new ActivatorFactoryImpl();
    private final IZJViewerCharge charge = new ViewerChargeImpl();
    private final IZJViewerOld old = new ViewerOldImpl();
    private final IZJPolicyFactory policyFactory = new PolicyFactoryImpl();

    @Override
    public IZJViewerUser getUserInstance() {
        // Delegates on every call rather than caching, so whatever UserAccount.getInstance()
        // returns is what the caller gets.
        return UserAccount.getInstance();
    }

    @Override
    public IZJActivatorFactory getActivatorFactory() {
        return activatorFactory;
    }

    @Override
    public IZJViewerCharge getChargeInstance() {
        return charge;
    }

    @Override
    public IZJViewerOld getOldInstance() {
        return old;
    }

    @Override
    public IZJViewerAI newAIInstance(String deviceId) {
        return new ViewerAIImpl(deviceId);
    }

    @Override
    public IZJPolicyFactory getPolicyFactoryInstance() {
        return policyFactory;
    }
}
