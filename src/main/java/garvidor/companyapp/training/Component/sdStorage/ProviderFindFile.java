/*
 * Works out where the app keeps its voice, pdf, image, video and channel files, and creates those
 * folders. The local root is a javidapp folder under either the app's external files dir or the
 * public Downloads dir, and the SD root is the second entry of getExternalMediaDirs.
 * getActiveDirFile uses the SD root only when that volume exists and the shared preference allows
 * SD access, and all getActiveDirFile* paths and checkEnvoirmentHide build on that choice.
 * getFileByType instead searches the local folder and then the SD folder by a numeric type code.
 */
package garvidor.companyapp.training.Component.sdStorage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import garvidor.companyapp.training.Component.ClsSharedPreference;

public class ProviderFindFile {
    private Context context;
    /**
     * Static, so every instance shares one preference object, built lazily in getSharedPreference
     * from the context of whichever instance asks first.
     */
    private static ClsSharedPreference sharedPreference ;


    /**
     * Each folder constant starts with a slash and is appended straight to a root path, e.g. root
     * + /voice, with no extra separator.
     */
    private final String FOLDER_VOICE = "/voice";
    private final String FOLDER_PDF = "/pdf";
    private final String FOLDER_IMAGE = "/image";
    private final String FOLDER_VIDEO = "/video";
    private final String FOLDER_CHANNEL = "/channel";


    public ProviderFindFile(Context context) {
        this.context = context;
    }

    /**
     * Adds a trailing separator to the storage root from getPathEnviroment so the base folder name
     * can be appended directly.
     */
    private String GET_DIRECTORY_ANDROID_DATA(Context context) {
        return getPathEnviroment(context) + File.separator;
    }

    /**
     * For a storage root R this gives R/javidapp, and the getLocalDir* methods append folder names
     * to it.
     */
    private String GET_DIRECTORY_BASE(Context context) {
        return GET_DIRECTORY_ANDROID_DATA(context) +"javidapp";
    }

    /**
     * Built from the same storage root as the base folder plus a fixed cache subpath, so it does
     * not depend on the SD choice.
     */
    private String GET_DIRECTORY_VIDEO_CACHE(Context context) {
        return getPathEnviroment(context) + "/Android/data/garvidor.companyapp.javidmgdm/cache/video-cache/";
    }

    /**
     * Creates an empty .nomedia file in the active root and returns false if the file already
     * exists or creation throws.
     */
    private boolean createNoMediaFile() {
        boolean result = false;
        String path = getActiveDirFile() ;
        File generalFile = new File(path+"/.nomedia");
        try {
            result = generalFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Maps type codes to local folders: 0 image, 1 video, 2 voice, 3 pdf, -1 channel; any other
     * code gives an empty string.
     */
    private String getLocalDirFileByType(int type) {
        if (type == 0) {
            return getLocalDirFileImage();
        } else if (type == 1) {
            return getLocalDirFileVideo();
        } else if (type == 2) {
            return getLocalDirFileVoice();
        } else if (type == 3) {
            return getLocalDirFilePdf();
        } else if (type == -1) {
            return getLocalDirFileChannel();
        } else
            return "";
    }

    /**
     * Uses the same code table as getLocalDirFileByType, but against the SD root.
     */
    private String getSdDirFileByType(int type) {
        if (type == 0) {
            return getSdDirFileImage();
        } else if (type == 1) {
            return getSdDirFileVideo();
        } else if (type == 2) {
            return getSdDirFileVoice();
        } else if (type == 3) {
            return getSdDirFilePdf();
        } else if (type == -1) {
            return getSdDirFileChannel();
        } else
            return "";
    }

    /**
     * Index 0 of getExternalMediaDirs is the primary volume, so a non-null second entry means a
     * removable volume is present; otherwise this returns null.
     */
    private String getSdPath() {

        Objects.requireNonNull(context);

        File[] externalMediaDirs = context.getExternalMediaDirs();

        if (externalMediaDirs.length > 1 && externalMediaDirs[1] != null) {
            return externalMediaDirs[1].getPath();
        } else {
            return null;
        }
    }

    private ClsSharedPreference getSharedPreference() {
        if (sharedPreference==null) {
            sharedPreference = new ClsSharedPreference(context);

        }
        return sharedPreference ;
    }


    /**
     * Creates the root and every type folder when either the SD flag is set or primary external
     * storage is mounted; otherwise shows a toast and returns false.
     */
    public boolean checkEnvoirmentHide() {
        boolean result = false;
        String state = Environment.getExternalStorageState();
        if (getSharedPreference().isSdAccess()||state.equals(Environment.MEDIA_MOUNTED)) {
            // Any exception during folder creation is swallowed and leaves result false.
            try {
            File file = new File(GET_DIRECTORY_ANDROID_DATA(context));

            File baseDir = new File(GET_DIRECTORY_BASE(context));

            File dirFileVideo = new File(getActiveDirFileVideo()) ;
            File dirFileVoice = new File(getActiveDirFileVoice()) ;
            File dirFileImage = new File(getActiveDirFileImage()) ;
            File dirFilePdf = new File(getActiveDirFilePdf()) ;
            File dirFileChannel = new File(getActiveDirFileChannel()) ;


            // The local root and the base folder are created even when the active root is on the
            // SD volume.
            if (!file.exists()) {
                file.mkdirs();
            }

            if (!baseDir.exists()) {
                baseDir.mkdirs();
            }

               if(!dirFileVideo.exists()){
                   dirFileVideo.mkdirs() ;

               }
               if(!dirFileImage.exists()){
                   dirFileImage.mkdirs() ;

               }
               if(!dirFileVoice.exists()){
                   dirFileVoice.mkdirs() ;

               }
               if(!dirFilePdf.exists()){
                   dirFilePdf.mkdirs() ;

               }
               if(!dirFileChannel.exists()){
                   dirFileChannel.mkdirs() ;

               }

            // Runs after the folders are made so the .nomedia file goes into an existing active
            // root; its return value is not used.
            createNoMediaFile();

            result = true;
            }catch (Exception e){

            }
        } else {
            Toast.makeText(context, "فضای خالی برای ذخیره سازی وجود ندارد", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    /**
     * Recomputed on every call. For example, with a second media volume present and isSdAccess
     * true, this returns that volume's path; if either is missing, it returns the local base
     * folder.
     */
    public String getActiveDirFile() {
        String sdPath = getSdPath();
        if (sdPath!=null&&getSharedPreference().isSdAccess() ) {
            return sdPath ;
        }
        else {
            return GET_DIRECTORY_BASE(context );
        }
    }

    public String getActiveDirFileChannel() {
        return getActiveDirFile()+FOLDER_CHANNEL ;
    }

    public String getActiveDirFileImage() {
        return getActiveDirFile()+FOLDER_IMAGE ;
    }

    public String getActiveDirFilePdf() {
        return getActiveDirFile()+FOLDER_PDF ;
    }

    public String getActiveDirFileVideo() {
        return getActiveDirFile()+FOLDER_VIDEO ;
    }

    public String getActiveDirFileVoice() {
        return getActiveDirFile()+FOLDER_VOICE ;
    }


    public String getDirVideoCache() {
        return GET_DIRECTORY_VIDEO_CACHE(context);
    }

    /**
     * Checks the local folder first and the SD folder only after that, so a file present in both
     * comes from local storage; if neither exists, returns a File built from an empty path.
     */
    public File getFileByType(String fileName, int type) {
        File file = new File(getLocalDirFileByType(type), fileName);
        if (file.exists()) {
            return file;
        } else {
            file = new File(getSdDirFileByType(type), fileName);
            if (file.exists()) {
                return file;
            } else
                return new File("");
        }
    }

    public String getLocalDirFileChannel() {
        return GET_DIRECTORY_BASE(context) + FOLDER_CHANNEL ;
    }

    public String getLocalDirFileImage() {
        return GET_DIRECTORY_BASE(context) + FOLDER_IMAGE ;
    }

    public String getLocalDirFilePdf() {
        return GET_DIRECTORY_BASE(context) + FOLDER_PDF ;
    }

    public String getLocalDirFileVideo() {
        return GET_DIRECTORY_BASE(context) + FOLDER_VIDEO ;
    }

    public String getLocalDirFileVoice() {
        return GET_DIRECTORY_BASE(context) + FOLDER_VOICE ;
    }
    public String  getLocalDirFiles() {
        return GET_DIRECTORY_BASE(context);
    }



    /**
     * Uses the app-specific external files dir only when both the target SDK and the running
     * device are API 30 (R) or higher; otherwise uses the public Downloads directory.
     */
    public File getPathEnviroment(Context context ) {
        int target = context.getApplicationInfo().targetSdkVersion;
        int build = Build.VERSION.SDK_INT;
        if (target >= Build.VERSION_CODES.R && build >= Build.VERSION_CODES.R) {
            return context.getExternalFilesDir(null);
        } else {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
    }

    /**
     * SD paths sit directly under the media dir, without the javidapp base folder that the local
     * paths use.
     */
    public String getSdDirFileChannel() {
        return getSdPath() + FOLDER_CHANNEL ;
    }

    public String getSdDirFileImage() {
        return getSdPath() + FOLDER_IMAGE ;
    }

    public String getSdDirFilePdf() {
        return getSdPath() + FOLDER_PDF ;
    }

    public String getSdDirFileVideo() {
        return getSdPath() + FOLDER_VIDEO ;
    }

    public String getSdDirFileVoice() {
        return getSdPath() + FOLDER_VOICE;
    }


    public String getSdDirFiles() {
        return getSdPath() + "";
    }

    /**
     * Probes the second media volume by creating a testAccess folder and returns true, with a
     * toast, only if that folder exists afterwards; it does not update the stored preference.
     */
    public boolean setSdAccess(Context context) {

        Objects.requireNonNull(context);

        File[] externalMediaDirs = context.getExternalMediaDirs();

            if (externalMediaDirs.length > 1 && externalMediaDirs[1] != null) {
                String path = externalMediaDirs[1].getPath() + "/testAccess";
                File testFileInSd = new File(path);

                if (!testFileInSd.exists())

                    testFileInSd.mkdir();

                if (testFileInSd.exists()) {
                    Toast.makeText(context, "انجام شد.", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    return false;
                }
            } else {
                // Reached when the device has no second media volume.
                Toast.makeText(context, "دستگاه شما این قابلیت را پشتیبانی نمی کند", Toast.LENGTH_SHORT).show();
                return false;
            }

    }
}
