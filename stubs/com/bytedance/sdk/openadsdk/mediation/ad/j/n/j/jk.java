// Stand-in for an obfuscated CSJ (Pangle) SDK type that no registry serves: the data source of an ad config.
package com.bytedance.sdk.openadsdk.mediation.ad.j.n.j;

import java.util.Map;

public interface jk {
    int j();

    int n();

    int jk();

    int e();

    int v();

    int m();

    int ne();

    int ca();

    int c();

    int z();

    int rc();

    int kt();

    Map<String, Integer> bu();
}
