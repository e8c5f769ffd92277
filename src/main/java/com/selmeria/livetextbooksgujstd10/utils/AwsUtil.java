package com.selmeria.livetextbooksgujstd10.utils;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

/**
 * The storage client for uploads: an S3 client on the server's "s3/" path (path-style, so the
 * bucket is the first path segment) and the TransferUtility that uploads to AppConstant.BUCKET_NAME
 * through it. The S3 client is made once and shared.
 */
public class AwsUtil {

    private static AmazonS3Client sS3Client;

    public static AmazonS3Client getS3Client() {
        if (sS3Client == null) {
            sS3Client = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(AppConstant.BUCKET_REGION));
            sS3Client.setEndpoint(Constants.SERVER_URL + "s3/");
            sS3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return sS3Client;
    }

    public TransferUtility getTransferUtility(Context context) {
        return TransferUtility.builder()
                .context(context.getApplicationContext())
                .s3Client(getS3Client())
                .defaultBucket(AppConstant.BUCKET_NAME)
                .build();
    }
}
