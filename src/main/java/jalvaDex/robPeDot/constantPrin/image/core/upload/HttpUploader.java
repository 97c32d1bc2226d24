package jalvaDex.robPeDot.constantPrin.image.core.upload;

import crypto.StringDecoder;

import android.text.TextUtils;

import jalvaDex.robPeDot.constantPrin.image.HttpClient;
import jalvaDex.robPeDot.constantPrin.image.core.LoadRequest;
import jalvaDex.robPeDot.constantPrin.image.core.listener.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import yl34vib.z1knbvf9zy.qwoyn.etcbzhs4pl;
import yl34vib.z1knbvf9zy.qwoyn.ijaqp4rah;
import yl34vib.z1knbvf9zy.qwoyn.jyygkdg;
import yl34vib.z1knbvf9zy.qwoyn.sqswykyhen;
import yl34vib.z1knbvf9zy.qwoyn.xqidzbeg;
import yl34vib.z1knbvf9zy.qwoyn.xvjdb;
import yl34vib.z1knbvf9zy.qwoyn.ywfi3gat;

public class HttpUploader extends Uploader {
    private String requestKey(LoadRequest request) {
        return request.getKeyPrefix() + request.getFilePath().hashCode();
    }

    @Override
    public void cancelUpload(LoadRequest request) {
        HttpClient.cancel(requestKey(request));
    }

    @Override
    public String upload(LoadRequest request, ProgressListener listener) throws IOException {

        File file = new File(request.getFilePath());
        etcbzhs4pl builder = new etcbzhs4pl();
        builder.rRzlbU6EWHG1r_9U(ijaqp4rah.UjfM5jQvKN0V);
        Map<String, String> params = request.getHeaders();
        if (!(params == null || params.isEmpty())) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.Eqj8W_vS9IcgM1GaXiIF(entry.getKey(), entry.getValue());
            }
        }
        String mimeType = request.getContentType();
        if (TextUtils.isEmpty(mimeType)) mimeType = "";
        builder.EB(jyygkdg.HmjmayGcjV2(StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte) 0xbc), StringDecoder.decodeSeeded(new byte[]{},new byte[]{},(byte) 0xbc) + file.getName()+StringDecoder.decodeSalted((byte) 0xbc,new byte[]{},new byte[]{})),
                xvjdb.Eqj8W_vS9IcgM1GaXiIF(xqidzbeg.CxKN0A5SENu(mimeType), file));
        ijaqp4rah formBody = builder.Y1k();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(formBody, listener);
        sqswykyhen response = HttpClient.execute(new ywfi3gat()
                .q0wvLSrxJuHwX0jeZt36(requestKey(request))
                .VC4uVDXhXgj(request.getTag())
                .FXoP(StringDecoder.decodeSalted((byte) 0xbc,new byte[]{},new byte[]{}), request.getContentType())
                .qVH9BvdtfjxyGr(progressRequestBody)
                .VCtWNDLYM73GkQ());
        if (response == null) {
            throw new IOException(StringDecoder.decodeKeyed(new byte[]{},(byte) 0xbc,new byte[]{}));
        }
        if (!response.IgOKknoWcgcdL()) {
            throw new IOException(response.toString());
        }
        return response.VCtWNDLYM73GkQ().IgOKknoWcgcdL();
    }
}
