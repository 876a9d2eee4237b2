package com.pingan.bank.pax.provider;

import androidx.core.content.FileProvider;

/**
 * @Description Pax文件提供者
 */

public class PaxFileProvider extends FileProvider {

}
