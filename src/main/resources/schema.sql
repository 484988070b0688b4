CREATE TABLE IF NOT EXISTS account (
  account_no VARCHAR(32) NOT NULL PRIMARY KEY,
  user_id INT NOT NULL,
  account_type INT NOT NULL,
  account_sub_type VARCHAR(2) NOT NULL,
  balance BIGINT NOT NULL DEFAULT 0,
  freeze_amount BIGINT NOT NULL DEFAULT 0,
  enabled_status CHAR(1) NOT NULL,
  memo VARCHAR(255),
  check_sign VARCHAR(64),
  last_modify_operator VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS account_log (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  account_type INT NOT NULL,
  trans_account VARCHAR(32) NOT NULL,
  trans_amount BIGINT NOT NULL,
  balance BIGINT NOT NULL,
  freeze_balance BIGINT NOT NULL,
  other_account VARCHAR(32),
  other_account_type INT,
  trans_log_id BIGINT NOT NULL,
  trans_date VARCHAR(8) NOT NULL,
  out_date VARCHAR(8),
  trans_dt DATETIME NOT NULL,
  trans_code VARCHAR(16),
  sub_trans_code VARCHAR(16) NOT NULL,
  trans_institution VARCHAR(32),
  bank_type VARCHAR(32),
  trans_operator VARCHAR(64),
  trans_terminal VARCHAR(64),
  trans_out_order_no VARCHAR(64),
  trans_memo VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS general_account (
  account_no VARCHAR(32) NOT NULL PRIMARY KEY,
  account_name VARCHAR(64),
  balance BIGINT NOT NULL DEFAULT 0,
  last_modify_operator VARCHAR(64),
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS general_account_log (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  account_no VARCHAR(32) NOT NULL,
  trans_date VARCHAR(8) NOT NULL,
  balance BIGINT NOT NULL,
  gmt_create DATETIME,
  gmt_modified DATETIME
);

CREATE TABLE IF NOT EXISTS trans_log (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  trans_date VARCHAR(8) NOT NULL,
  out_date VARCHAR(8),
  trans_dt DATETIME NOT NULL,
  trans_code VARCHAR(16),
  sub_trans_code VARCHAR(16) NOT NULL,
  trans_amount BIGINT NOT NULL,
  account_out_type INT,
  trans_account_out VARCHAR(32),
  account_in_type INT,
  trans_account_in VARCHAR(32),
  trans_operator VARCHAR(64),
  trans_terminal VARCHAR(64),
  trans_institution VARCHAR(32),
  trans_out_order_no VARCHAR(64),
  bank_type VARCHAR(32),
  flag_cancel CHAR(1),
  related_trans_id BIGINT,
  trans_memo VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS freeze_balance_log (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  account_no VARCHAR(32) NOT NULL,
  action_reason VARCHAR(2) NOT NULL,
  action_type CHAR(1) NOT NULL,
  freeze_amount BIGINT NOT NULL,
  balance BIGINT NOT NULL,
  freeze_balance BIGINT NOT NULL,
  freeze_memo VARCHAR(255),
  operator VARCHAR(64),
  related_trans_log BIGINT
);

INSERT IGNORE INTO general_account (account_no, balance) VALUES ('11185801000000008888', 0);
