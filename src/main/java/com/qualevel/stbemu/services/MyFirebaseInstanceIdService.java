package com.qualevel.stbemu.services;

import com.qualevel.stbemu.logging.Logger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {
    private static final Logger logger = Logger.forClass(MyFirebaseInstanceIdService.class);

    public MyFirebaseInstanceIdService() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        logger.debug("Token: "+refreshedToken);
    }

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        logger.debug("Refreshed token: "+refreshedToken);
    }
}
