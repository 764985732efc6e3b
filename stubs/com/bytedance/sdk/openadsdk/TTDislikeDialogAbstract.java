// Stand-in for a CSJ (Pangle) SDK type that no registry serves: a custom dislike dialog.
package com.bytedance.sdk.openadsdk;

public abstract class TTDislikeDialogAbstract {
}
