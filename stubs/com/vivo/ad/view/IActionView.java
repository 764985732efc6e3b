// Stand-in for the vivo ad SDK (com.vivo.ad), which no registry serves: the shake or click hint of an ad.
package com.vivo.ad.view;

import android.view.View;

public interface IActionView {
    View getView();
}
