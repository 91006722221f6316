/*
 * Creates a NeedUpdateSheet from a version-check result by delegating straight to
 * NeedUpdateSheet.newInstance, adding no logic of its own.
 */
package co.brivedex.niazjoo.navigation;

import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResultsModel;
import co.brivedex.niazjoo.Sheets.NeedUpdateSheet;

/**
 * Factory برای تولید NeedUpdateSheet
 */
public class NeedUpdateSheetFactory {

    public static NeedUpdateSheet newNeedUpdateSheet(CheckVersionAuthorizationResultsModel model) {
        return NeedUpdateSheet.newInstance(model);
    }
}
