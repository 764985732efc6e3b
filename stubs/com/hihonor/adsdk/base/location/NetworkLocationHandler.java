// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: the network location source.
package com.hihonor.adsdk.base.location;

public class NetworkLocationHandler extends AbstractLocationHandler {
}
